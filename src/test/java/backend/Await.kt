package backend

import android.app.Application
import android.os.Looper
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import app.livedata.sync.PrefsStore
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [done] holds (the app's background work posts back to it), for at most 20 s. */
fun awaitMain(done: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + 20_000
    while (!done() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
    return done()
}

/**
 * Lets start-up settle, then empties the stores kept under the hidden preference name and key "": what start-up keeps
 * there (an int) is of another type than what the red-packet session and the chat pages keep (JSON strings), so the
 * test goes on as on a fresh install.
 */
fun settleStartUpWithEmptyStores(app: Application) {
    Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java, "${app.packageName}.lifecycle-process")
    Thread.sleep(1500)
    shadowOf(Looper.getMainLooper()).idle()
    app.getSharedPreferences("", 0).edit().clear().commit()
    PrefsStore.prefs.edit().clear().commit()
}
