/*
 * Pairs two mutable flags; equality and hashing follow their current values.
 */
package app.prefs.flags

data class BoolPair(var the:Boolean, var examined:Boolean)
