package app.ad.lifecycle

import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import app.cache.util.AppContextHolder

/** The battery state the charging scenes show, read from the system's last battery broadcast. */
object AdLifecycle {
    /** The battery level in percent, or -1 when the system has not reported one. */
    fun sceneId(): Int {
        val battery = AppContextHolder.requireApplication()
            .registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED)) ?: return -1
        val level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
        val scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
        return if (level < 0 || scale <= 0) -1 else level * 100 / scale
    }

    /** The power source the phone is plugged into (BatteryManager.BATTERY_PLUGGED_*: 1 AC, 2 USB, 4 wireless), 0 on battery. */
    fun plugged(): Int {
        val battery = AppContextHolder.requireApplication()
            .registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED)) ?: return 0
        return battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0)
    }

    /** The level as the scenes write it. */
    fun key(level: Int): String = "$level%"
}
