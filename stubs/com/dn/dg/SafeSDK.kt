// Stand-in for the vendor's SafeSDK, written from its one caller (app/storage/Providers): the SDK hands out the
// application context it runs in, from which the app opens its private preferences.
package com.dn.dg

import android.content.Context
import app.cache.util.AppContextHolder

object SafeSDK {
    /** The application context the SDK runs in. */
    val context: Context
        get() = AppContextHolder.requireApplication()
}
