package cn.mtjandroidkc.plpctseasy

import android.content.SharedPreferences
import android.os.Looper
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import app.cache.util.PreferenceStore
import app.fragment.navigation.FragmentRouter
import app.news.cache.NewsCacheManager
import java.util.concurrent.atomic.AtomicBoolean
import app.monitor.AnalyticsAppCallback
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Starts the news tests as on a fresh install once start-up has settled: every hidden key is "", and what start-up
 * keeps there is of another type than what the news code reads, so PreferenceStore's store (that of the first
 * application this JVM made) is emptied; then the news ad spacing is set again as App's analytics callback sets it.
 */
fun startNewsFromEmptyStore(app: App) {
    keepNewsCacheOut()
    Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java, "${app.packageName}.lifecycle-process")
    Thread.sleep(1500)
    shadowOf(Looper.getMainLooper()).idle()
    emptyNewsStore()
    AnalyticsAppCallback().onCreate(app)
}

/** Empties PreferenceStore's store: the news tests start from it empty and leave it so (their text under "" goes). */
fun emptyNewsStore() {
    val store = PreferenceStore::class.java.getDeclaredField("preferences\$delegate").apply { isAccessible = true }
    ((store.get(PreferenceStore) as Lazy<*>).value as SharedPreferences).edit().clear().commit()
}

/**
 * Once a sign-in in an earlier test of this JVM started AdBootstrap, each config runs the news cache through the app's
 * router, and the cache reads the hidden key "" as a number where the news code keeps text: the news tests go without it.
 */
fun keepNewsCacheOut() {
    FragmentRouter.get().setValue(null)
    // a cache load such a config started may still wait on its source, past its test: none is in flight here
    val loading = NewsCacheManager::class.java.getDeclaredField("loading").apply { isAccessible = true }
    (loading.get(NewsCacheManager.instance) as AtomicBoolean).set(false)
}
