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

    /** The application context as the toast helpers reach it. */
    object ToastConfig {
        fun appContext(): Context = context
    }
}
