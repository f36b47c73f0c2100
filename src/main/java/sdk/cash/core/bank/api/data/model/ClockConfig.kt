/*
 * Keeps at most one Clock per gold type, in a map keyed by type name. setClock writes or removes
 * an entry, and each getter reads one fixed key, giving null when that key holds no clock.
 */
package sdk.cash.core.bank.api.data.model

import time.Clock

/** The clock configured for each gold type; null while none is configured. */
class ClockConfig {
    private val clocks = HashMap<String, Clock>()

    /**
     * Null removes the entry, so the matching getter returns null again. Setting a type twice
     * keeps the last clock. Keys must match exactly, so a type spelled differently from the
     * getters' keys is stored but never read back.
     */
    fun setClock(type: String, clock: Clock?) { if (clock == null) clocks.remove(type) else clocks[type] = clock }
    fun diamondClock(): Clock? = clocks["diamond"]
    fun cardClock(): Clock? = clocks["card"]
    fun wheatClock(): Clock? = clocks["wheat"]
    fun riceClock(): Clock? = clocks["rice"]
    fun fruitClock(): Clock? = clocks["fruit"]
    fun meatClock(): Clock? = clocks["meat"]
    fun vegetableClock(): Clock? = clocks["vegetable"]
    fun sugarcaneClock(): Clock? = clocks["sugarcane"]
    fun eggClock(): Clock? = clocks["egg"]
    fun fishClock(): Clock? = clocks["fish"]
    fun cottonClock(): Clock? = clocks["cotton"]
    fun ironClock(): Clock? = clocks["iron"]
    fun coinsClock(): Clock? = clocks["coins"]
    fun watermelonClock(): Clock? = clocks["watermelon"]
    fun goldClock(): Clock? = clocks["gold"]
    fun silverClock(): Clock? = clocks["silver"]
    fun diamondPremiumClock(): Clock? = clocks["diamondPremium"]
}
