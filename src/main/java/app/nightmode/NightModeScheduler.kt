package app.nightmode

import app.ads.provider.ConfigReader
import app.cache.log.debug
import app.cache.util.AppContextHolder
import app.cache.util.PrefFileName
import app.core.base.flag.Toggle
import app.util.crypto.AltStringDecoder
import app.util.crypto.StringDecoder
import sdk.config.AnalyseManager
import java.util.Calendar

/**
 * Active while the configured fraction of an hour lies strictly between 0 and 1;
 * the state is switched on for the part of each hour that lies below that fraction.
 */
class NightModeScheduler : Toggle() {

    companion object {
        init {
            AltStringDecoder.decode(byteArrayOf(), 202)
        }
    }

    // Time until the configured point of the current hour, or until the hour ends once that point has passed
    override fun getDelay(index: Int) =
        ConfigReader.getFloatSetting().let { fraction ->
            (fraction * 60 * 60).toInt()
                .run {
                    secondsOfHour().let { nowSeconds ->
                        (if (this > nowSeconds) (this - nowSeconds) else (3600 - nowSeconds))
                            .also {
                                PrefFileName.instance.debug(
                                    StringDecoder.decode(byteArrayOf(), 206),
                                    AltStringDecoder.decode(byteArrayOf(), 234) + fraction +
                                            AltStringDecoder.decode(byteArrayOf(), 102) + this@run +
                                            AltStringDecoder.decode(byteArrayOf(), 197) + nowSeconds +
                                            StringDecoder.decode(byteArrayOf(), 125) + it
                                )
                            }
                    }
                }
        }
            .times(1000L) // from seconds -> to millis

    override fun isActive() = getClampedFraction().run { this > 0 && this < 1 }

    fun secondsOfHour() = Calendar.getInstance()
        .let { calendar -> calendar[Calendar.MINUTE].times(60) + calendar[Calendar.SECOND] }

    /**
     * Configured fraction of an hour, clamped to 0..1.
     */
    fun getClampedFraction(): Float =
        ConfigReader.run { getFloatSetting().run { if (this < 0) 0f else if (this > 1) 1f else this } }

    fun isNightTime(): Boolean = (getClampedFraction() * 60 * 60).toInt() > secondsOfHour()

    override suspend fun check() = AnalyseManager.instance.run {
        val isNightAlready = initialize(AppContextHolder.context)
        val newConfig = isNightTime()
        PrefFileName.instance.debug(
            StringDecoder.decode(byteArrayOf(), 67),
            StringDecoder.decode(byteArrayOf(), 68) + isNightAlready +
                    StringDecoder.decode(byteArrayOf(), 45) + newConfig
        )
        when (isNightAlready) {
            newConfig -> false // Not Configured (no changes needed)
            else -> AnalyseManager.instance.configure(AppContextHolder.context, newConfig)
        }.also {
            PrefFileName.instance.debug(
                StringDecoder.decode(byteArrayOf(), 242),
                AltStringDecoder.decode(byteArrayOf(), 152) + it
            )
        }
    }

}
