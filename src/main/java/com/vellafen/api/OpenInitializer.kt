/*
 * Runs at process start via androidx.startup: it stores the context, starts activity monitoring on
 * the Application, then initializes modules.
 */
package com.vellafen.api

import android.content.Context
import app.cache.util.AppContextHolder
import app.module.sdk.core.init.impl.ModuleInitializer
import androidx.startup.Initializer

class OpenInitializer : Initializer<Boolean> {

    override fun create(context: Context): Boolean {
        // 初始化 Application
        AppContextHolder.init(context)

        // 初始化Activity监听
        ApiActivityMonitor.requireInstance.init(
            AppContextHolder.requireApplication()
        )
        // Runs last, after the context holder and activity monitor are set up.
        ModuleInitializer.getInstance().init(context)
        return true
    }

    /**
     * An empty list means no other initializer is forced to run first.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = mutableListOf()
}
