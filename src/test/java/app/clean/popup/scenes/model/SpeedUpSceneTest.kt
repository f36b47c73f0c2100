package app.clean.popup.scenes.model

import android.app.ActivityManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import app.cache.util.AppContextHolder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The phone speed-up scene (popup 7): its first task asks the system to stop the background processes of the other
 * apps installed on the phone, and its result text counts them; then the scene's remaining steps run through.
 */
@RunWith(RobolectricTestRunner::class)
class SpeedUpSceneTest {

    @Test
    fun speedUpStopsTheOtherAppsInTheBackground() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.init(app)
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.example.game"
            applicationInfo = ApplicationInfo().apply { packageName = "com.example.game" }
        })

        val scene = PhoneSpeedTaskScenes()
        val tasks = scene.getConfig().items!!
        assertEquals(3, tasks.size)
        tasks.forEach { assertTrue(it.action.invoke()) }

        val am = app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        assertEquals("com.example.game", shadowOf(am).backgroundPackage)
        assertEquals("1", scene.getScene().footer.toString())
        assertEquals(7, scene.getScene().position)
    }
}
