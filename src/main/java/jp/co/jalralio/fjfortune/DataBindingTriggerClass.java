/*
 * Declares a public class with no fields, constructors or methods at all.
 */
package jp.co.jalralio.fjfortune;

public class DataBindingTriggerClass {
}
