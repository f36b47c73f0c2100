package app.cache.util

import android.app.Application
import android.content.Context
import app.util.crypto.StringDecryptor

object AppContextHolder {
    private lateinit var application: Application

    fun init(context: Context) {
        application = context.findApplication()
    }

    fun Context.findApplication(): Application {
        if (this is Application) return this
        val appContext = applicationContext
        return when {
            appContext is Application -> appContext
            appContext == null -> throw NullPointerException(StringDecryptor.decrypt2(byteArrayOf(), 136))
            else -> appContext as Application
        }
    }

    fun requireApplication(): Application {
        return application
    }

    val context: Context
        get() = application

    /** This holder, as `instance()` callers reach it. */
    fun instance(): AppContextHolder = this

    /** The holder of the app's Gson, as `jsonConfig().gson()` callers reach it. */
    fun jsonConfig(): AppContextHolder = this

    /** The app's shared Gson. */
    fun gson(): com.google.gson.Gson = app.common.lib.base.json.gson.GsonProvider.getInstance().gson

    /** The application context. */
    fun context(): Context = application

    /** The application context as the toast helpers reach it. */
    object ToastConfig {
        fun appContext(): Context = context

        fun context(): Context = appContext()

        fun getApplication(): Application = requireApplication()
    }
}
