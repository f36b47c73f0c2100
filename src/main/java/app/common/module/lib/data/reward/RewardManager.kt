package app.common.module.lib.data.reward

import com.tencent.mmkv.MMKV
import java.util.Locale

/**
 * The user's cash award balance (in yuan), kept on the device. The cornucopia award dialog adds to it
 * and shows it; a doubled award is the award times [getMultiplier].
 */
class RewardManager private constructor() {

    private val mmkv: MMKV = MMKV.defaultMMKV()

    /** How many times the award a watched video gives. */
    fun getMultiplier(): Int = DOUBLE

    fun getCash(): Float = mmkv.decodeFloat(KEY_BALANCE, 0f)

    /** The balance, formatted as [formatAmount] does. */
    fun getBalance(): String = formatAmount(getCash())

    fun addAmount(amount: Float) {
        mmkv.encode(KEY_BALANCE, getCash() + amount)
    }

    /** An amount with two decimals. */
    fun formatAmount(amount: Float): String = String.format(Locale.US, "%.2f", amount)

    companion object {
        private const val KEY_BALANCE = "reward_cash"
        private const val DOUBLE = 2
        private val holder by lazy { RewardManager() }

        @JvmStatic
        fun getInstance(): RewardManager = holder
    }
}
