/*
 * Keeps one gold balance in the default MMKV instance under "gold", reading 0 while nothing is
 * stored.
 */
package com.mc.cpyr.lib_common.data.local.gold

import com.tencent.mmkv.MMKV

/** The user's gold balance, kept on the device. */
class GoldStore private constructor() {

    private val mmkv: MMKV = MMKV.defaultMMKV()

    fun getGold(): Float = mmkv.decodeFloat(KEY_GOLD, 0f)

    fun addGold(amount: Float) {
        mmkv.encode(KEY_GOLD, getGold() + amount)
    }

    companion object {
        private const val KEY_GOLD = "gold"
        /**
         * Created on the first getInstance, so MMKV must be initialized before that call.
         */
        private val holder by lazy { GoldStore() }

        @JvmStatic
        fun getInstance(): GoldStore = holder
    }
}
