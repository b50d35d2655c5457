package jp.co.jalralio.fjfortune.commons

/**
 * Gives other when true, otherwise null; e.g. (n > 0) then "pos" yields "pos" or null.
 */
infix fun <T> Boolean.then(other: T) = if (this) other else null
