package app.clean.popup.scenes.model

import android.os.Environment
import app.cache.util.AppContextHolder
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The unused-APK scene (popup 18): it finds the APK files in the phone's storage that are more than three days old,
 * can show once it has found three, and its cleaning step deletes them. Its count and size texts are coloured with
 * a hidden colour, so each step stops there (Color.parseColor("") throws) after its work is done.
 */
@RunWith(RobolectricTestRunner::class)
class UselessApkSceneTest {

    @Test
    fun oldApksAreFoundAndDeleted() = runBlocking {
        AppContextHolder.init(RuntimeEnvironment.getApplication())
        val dir = File(Environment.getExternalStorageDirectory(), "Download").apply { mkdirs() }
        val old = System.currentTimeMillis() - 5 * 24 * 60 * 60 * 1000L
        val apks = (1..3).map { i ->
            File(dir, "game$i.apk").apply { writeBytes(ByteArray(1024)); setLastModified(old) }
        }

        val scene = ApkUselessPopupScenes()
        assertFalse(scene.canShow())
        assertThrows(RuntimeException::class.java) { runBlocking { scene.evaluate(null) } }
        assertEquals(3, scene.getCachedApkInfos()!!.size)
        assertTrue(scene.canShow())

        val clean = scene.getConfig().items!![1]
        assertThrows(RuntimeException::class.java) { runBlocking { clean.action.invoke() } }
        apks.forEach { assertFalse(it.exists()) }
    }
}
