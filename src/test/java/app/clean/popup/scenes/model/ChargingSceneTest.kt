package app.clean.popup.scenes.model

import android.content.Intent
import android.os.BatteryManager
import app.cache.util.AppContextHolder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The charging scenes: the charger-out scene (popup 14) keys itself with the battery level the system last
 * broadcast, and the charger-in scene (popup 13) runs its three steps, writing its result texts on the way.
 */
@RunWith(RobolectricTestRunner::class)
class ChargingSceneTest {

    @Test
    fun chargingScenesFollowTheBattery() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.init(app)
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).apply {
            putExtra(BatteryManager.EXTRA_LEVEL, 40)
            putExtra(BatteryManager.EXTRA_SCALE, 50)
            putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_AC)
        })

        assertEquals("80%", RechargeOutPopupScenes().sceneKey)

        val chargingIn = RechargeInPopupScenes()
        assertEquals(13, chargingIn.getScene().position)
        val tasks = chargingIn.getConfig().items!!
        assertEquals(3, tasks.size)
        tasks.forEach { assertTrue(it.action.invoke()) }
    }
}
