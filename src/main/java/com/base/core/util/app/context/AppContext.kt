package com.base.core.util.app.context

import android.app.Application
import app.cache.util.AppContextHolder

/** The application, as [AppContextHolder] keeps it. */
object AppContext {
    @JvmStatic
    fun getApplication(): Application = AppContextHolder.requireApplication()
}
