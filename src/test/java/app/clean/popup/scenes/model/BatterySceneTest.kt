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
 * The battery scene (popup 17, the page SceneFactory opens for its battery entry): its power-saving steps stop the
 * background apps found on the phone, whichever guide button (1 or 2) the user chose.
 */
@RunWith(RobolectricTestRunner::class)
class BatterySceneTest {

    @Test
    fun batterySceneStopsBackgroundApps() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.init(app)
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.example.music"
            applicationInfo = ApplicationInfo().apply { packageName = "com.example.music" }
        })

        val scene = BatteryLevelPopupScenes()
        assertEquals(17, scene.getScene().position)
        scene.type = 2
        val tasks = scene.getConfig().items!!
        assertEquals(2, tasks.size)
        tasks.forEach { assertTrue(it.action.invoke()) }

        val am = app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        assertEquals("com.example.music", shadowOf(am).backgroundPackage)
    }
}
