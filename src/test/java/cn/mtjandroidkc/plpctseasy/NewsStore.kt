package cn.mtjandroidkc.plpctseasy

import android.content.SharedPreferences
import android.os.Looper
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import app.cache.util.PreferenceStore
import app.monitor.AnalyticsAppCallback
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Starts the news tests as on a fresh install once start-up has settled: every hidden key is "", and what start-up
 * keeps there is of another type than what the news code reads, so PreferenceStore's store (that of the first
 * application this JVM made) is emptied; then the news ad spacing is set again as App's analytics callback sets it.
 */
fun startNewsFromEmptyStore(app: App) {
    Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java, "${app.packageName}.lifecycle-process")
    Thread.sleep(1500)
    shadowOf(Looper.getMainLooper()).idle()
    val store = PreferenceStore::class.java.getDeclaredField("preferences\$delegate").apply { isAccessible = true }
    ((store.get(PreferenceStore) as Lazy<*>).value as SharedPreferences).edit().clear().commit()
    AnalyticsAppCallback().onCreate(app)
}
