package app.base.env

import android.content.Context
import app.cache.util.AppContextHolder

/** The application context, as [AppContextHolder] keeps it. */
object AppContext {
    @JvmStatic
    fun getContext(): Context = AppContextHolder.context
}
