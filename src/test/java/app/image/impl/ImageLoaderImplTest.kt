/*
 * Holds two tests of the shared ImageLoader instance. The first installs ImageLoaderImpl, preloads
 * a drawable into a laid-out view and polls until the placeholder gives way. The second installs a
 * recording callback to check that loadImageSafe and preloadImageSafe reach loadImage and
 * preloadImage, then puts back the previous callback.
 */
package app.image.impl

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import app.image.loader.ImageLoadCallback
import app.image.loader.ImageLoader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The Glide image loader given to the app's ImageLoader: a laid-out image view shows the placeholder, then the image.
 * (The image is a drawable: Glide's bitmap decoding needs androidx.exifinterface, which is not on the class path.)
 */
@RunWith(RobolectricTestRunner::class)
class ImageLoaderImplTest {

    @Test
    fun imageViewShowsTheLoadedImage() {
        ImageLoader.getInstance().setValue(ImageLoaderImpl())
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val view = ImageView(activity)
        activity.setContentView(view)
        // Idles the main looper for 100 ms so the view is attached and laid out before the load
        // starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

        assertTrue(ImageLoader.getInstance().preloadImageSafe(view, ColorDrawable(Color.GREEN)))
        // Right after the call the view holds the GradientDrawable placeholder.
        assertTrue(view.drawable is GradientDrawable)
        // Glide finishes loading off the main thread and posts the result, so the test loops for
        // up to 20 seconds of wall time. Each round advances the looper 20 ms and sleeps 10 ms.
        val end = System.currentTimeMillis() + 20_000
        while (view.drawable is GradientDrawable && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
        assertTrue("shown: ${view.drawable}", view.drawable != null && view.drawable !is GradientDrawable)
    }

    @Test
    fun loadsAndPreloadsReachTheirOwnCalls() {
        val calls = mutableListOf<String>()
        val loader = ImageLoader.getInstance()
        val before = loader.getValue()
        loader.setValue(object : ImageLoadCallback {
            override fun loadImage(view: ImageView, path: Any, cacheKey: Int, fallbackKey: Int, width: Int, fallbackResId: Int) = calls.add("load")
            override fun preloadImage(view: ImageView, path: Any, cacheKey: Int, fallbackKey: Int, width: Int, fallbackResId: Int) = calls.add("preload")
        })
        val view = ImageView(Robolectric.buildActivity(FragmentActivity::class.java).setup().get())
        loader.loadImageSafe(view, "a")
        loader.preloadImageSafe(view, "b")
        // Restored before the assertion, so a failing check does not leave the recording callback
        // installed.
        loader.setValue(before)
        assertEquals(listOf("load", "preload"), calls)
    }
}
