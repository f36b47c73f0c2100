package backend

import android.app.Application
import android.os.Looper
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import app.livedata.sync.PrefsStore
import app.storage2.SettingsStore
import app.update.UpdateScheduler
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.base.storage.KeyValueStore
import app.cache.debug.EventDispatcher
import app.navigation.Tracker
import app.util.crypto.StringDecryptor
import app.api.service2.AppConfigManager
import com.google.gson.JsonObject
import com.keep.alive.work.scheduler.autoUpdateEnabled
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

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

/**
 * The network probe runs (its host is hidden here, so it fails and schedules the next one a minute on), where the user's
 * device reached the server; and the consent sheet stored when the agreement was accepted.
 */
fun agreeWhileTheServerIsReachable(app: Application) {
    val work = WorkManager.getInstance(app)
    UpdateScheduler.scheduleUpdate(0)
    val first = work.getWorkInfosForUniqueWork("app:notify:up").get().single().id
    awaitMain { work.getWorkInfosForUniqueWork("app:notify:up").get().any { it.id != first && it.state == WorkInfo.State.ENQUEUED } }
    autoUpdateEnabled = true
    SettingsStore.instance.counter = System.currentTimeMillis()
}

/** Runs [block] with what reaches the thread's and the app's crash handlers (which would end the process) kept in a list. */
fun <T> keepingCrashes(block: (MutableList<Throwable>) -> T): T {
    val errors = mutableListOf<Throwable>()
    val main = Thread.currentThread()
    main.setUncaughtExceptionHandler { _, e -> errors += e }
    val crashHandler = Thread.getDefaultUncaughtExceptionHandler()
    Thread.setDefaultUncaughtExceptionHandler { _, e -> synchronized(errors) { errors += e } }
    try {
        return block(errors)
    } finally {
        main.uncaughtExceptionHandler = null
        Thread.setDefaultUncaughtExceptionHandler(crashHandler)
    }
}

/** [awaitMain], keeping what the main looper throws. */
fun awaitKeeping(errors: MutableList<Throwable>, done: () -> Boolean) = awaitMain {
    try {
        shadowOf(Looper.getMainLooper()).idle()
    } catch (e: RuntimeException) {
        synchronized(errors) { errors += e }
    }
    done()
}

/** The backend serves the ad config's switch [name] (compared with a hidden value, "" in this build) and the app fetches its config again. */
fun LocalBackend.serveAdSwitch(name: String, errors: MutableList<Throwable>) {
    config.add("adConfig", JsonObject().apply { addProperty(name, "") })
    val fetch = GlobalScope.async(Dispatchers.IO) { AppConfigManager.instance.requestConfig(true) }
    assertTrue(awaitKeeping(errors) { fetch.isCompleted })
}

/** The app loads [json] as its remote config, as the one its store kept from the server. */
fun serveStoredConfig(json: String) {
    KeyValueStore.instance.putString(StringDecryptor.decryptString(byteArrayOf(), 216), json)
    val load = GlobalScope.launch(Dispatchers.Main) { AppConfigManager.instance.requestConfig(false) }
    while (!load.isCompleted) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
}

/** Hands each event the app dispatches from now on to [hear], as a registered analytics tracker gets it. */
fun onEachEvent(hear: (event: String, params: Map<String, String>) -> Unit) = EventDispatcher.instance.register(object : Tracker {
    override fun report(errorMessage: String) {}
    override fun track(event: String, params: Map<String, String>) = hear(event, params)
})
