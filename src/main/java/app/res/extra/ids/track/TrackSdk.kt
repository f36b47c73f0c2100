package app.res.extra.ids.track

import android.app.Application
import android.content.Context
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Start-up of the tracking SDK: [attach] from the application's attachBaseContext,
 * [initApplication] once per process, then [initContext] with the start options, which
 * makes [TrackConfigManager] fetch the remote configs.
 */
object TrackSdk {

    private val started = AtomicBoolean(false)

    @Volatile
    private var application: Application? = null

    @Volatile
    private var config: TrackConfigBuilder? = null

    fun attach(application: Application, context: Context?) {
        this.application = application
    }

    fun initApplication(application: Application) {
        this.application = application
    }

    fun initContext(context: Context, config: TrackConfigBuilder) {
        if (application == null) {
            application = context.applicationContext as? Application
        }
        this.config = config
        if (started.compareAndSet(false, true)) {
            TrackConfigManager.getInstance().fetch()
        }
    }
}
