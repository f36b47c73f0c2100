package com.vellafen.api

import android.content.Context
import app.cache.util.AppContextHolder
import app.module.sdk.core.init.impl.ModuleInitializer
import oo0o0O0.o0o000oo.oOO0oOo

class OpenInitializer : oOO0oOo<Boolean> {

    override fun create(context: Context): Boolean {
        // 初始化 Application
        AppContextHolder.init(context)

        // 初始化Activity监听
        ApiActivityMonitor.requireInstance.init(
            AppContextHolder.requireApplication()
        )
        ModuleInitializer.getInstance().init(context)
        return true
    }

    override fun dependencies(): List<Class<out oOO0oOo<*>>> = mutableListOf()
}
