/*
 * Declares one class whose only member is the int constant _all, set to zero.
 */
package jp.co.jalralio.fjfortune;

@SuppressWarnings("ALL")
public class BR {
    public static final int _all = 0;
}
