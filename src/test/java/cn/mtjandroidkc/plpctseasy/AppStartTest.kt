package cn.mtjandroidkc.plpctseasy

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import org.robolectric.RuntimeEnvironment
import app.ads.provider.RemoteConfigStore
import backend.awaitMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import java.io.File
import java.time.Duration

/**
 * Runs the app as a phone would: starts the manifest's launcher activity, lets each screen run its
 * course, follows every activity it starts and writes a PNG of each screen under target/screens; a server tab
 * whose page can't be made leaves the main screen up without it. The app is made once the server holds that tab, and
 * the splash is left once the config that the app asks for at its start has come (a phone's splash lasts 5 s of real time).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AppStartTest {

    private val app get() = RuntimeEnvironment.getApplication() as App

    @Test
    fun launcherShowsSplashThenMainScreen(): Unit = backend.LocalBackend.serving { backend ->
        // a server tab of the video type (a hidden "", as this build compares it): its loader fails, the screen stays up
        backend.setTab("tab2", "")
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java, "${app.packageName}.lifecycle-process")
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        shadowOf(app).grantPermissions(*app.packageManager.getPackageInfo(app.packageName, 4096).requestedPermissions!!)
        val screens = mutableListOf<Activity>()
        var intent: Intent? = launch
        var shown: ActivityController<out Activity>? = null
        while (intent != null && screens.size < MAX_SCREENS) {
            val next = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<out Activity>, intent)
            shown?.pause()
            next.setup()
            shown?.stop()
            shown = next
            val activity = next.get()
            screens.add(activity)
            if (screens.size == 1) assertTrue(awaitMain { RemoteConfigStore.getConfig()?.channel?.secondTab?.type == "" })
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(RUN_MILLIS))
            save(activity, screens.size)
            intent = shadowOf(app).nextStartedActivity
        }
        assertEquals("r.ee.y.SplashActivity", screens.first().javaClass.name)
        assertTrue(screens.first().isFinishing)
        assertTrue(screens[1] is MainActivity)
        assertFalse(screens[1].isFinishing)
        assertTrue((screens[1] as MainActivity).tabs().isEmpty())
        backend.config.remove("channel")
    }

    private fun save(activity: Activity, index: Int) {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val dir = File("target/screens").apply { mkdirs() }
        File(dir, "$index-${activity.javaClass.simpleName}.png").outputStream().use {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
    }

    private companion object {
        const val MAX_SCREENS = 5
        const val RUN_MILLIS = 5000L
    }
}
