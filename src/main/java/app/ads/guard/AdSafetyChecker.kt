package app.ads.guard

import android.content.Context
import android.os.PowerManager
import app.cache.util.AppContextHolder

/**
 * The environment checks an ad popup must pass before it goes on (PopupScenesFragment.start, the scene triggers):
 * each check throws when it fails. Only the screen check's condition is known (its name); the other conditions of
 * [checkAll] are not in the first commit, so it refuses nothing.
 */
object AdSafetyChecker {

    @JvmStatic
    fun getInstance(): AdSafetyChecker = this

    fun checkAll(): AdSafetyChecker = this

    /** Throws when the screen is off: the popup would go on unseen. */
    fun checkScreenState(): AdSafetyChecker {
        val power = AppContextHolder.requireApplication().getSystemService(Context.POWER_SERVICE) as PowerManager
        if (!power.isInteractive) throw IllegalStateException("screen off")
        return this
    }
}
