/*
 * Sets up ad support at startup. It registers a foreground tracker for activity lifecycle
 * callbacks and gives the ad loader its session factory. When the cache flag is enabled, it also
 * passes the adapt manager's debug setting to both native ad layers.
 */
package com.vellafen.apiimpl.ad

import com.vimedia.core.kinetic.common.param.Utils
import com.vimedia.core.kinetic.jni.ADNative

import startup.task.base.StartupTask

import app.cache.debug.CacheFlagManager
import app.autosize.AdaptInitializer
import ad.loader.bridge.AdLoader
import app.cache.util.AppContextHolder
import app.ad.session.AdSessionFactory
import app.ad.session.ForegroundTracker

class AdInitializer : StartupTask() {
    override fun init() {
        val application = AppContextHolder.requireApplication()
        application.registerActivityLifecycleCallbacks(ForegroundTracker.getInstance())


        //load ad init
        AdLoader.getInstance().setSessionFactory(AdSessionFactory())
        //ad debug

        if (CacheFlagManager.instance.isEnabled) {
            val isDebug = AdaptInitializer.adaptManager.isDebugEnabled()
            // Both layers take an int flag, so the boolean becomes 1 for on and 0 for off.
            ADNative.setDebug(if (isDebug) 1 else 0)
            Utils.setDB(if (isDebug) 1 else 0)
        }
    }
}
