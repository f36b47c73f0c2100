// Stand-in for the com.dn.vi framework's application callback interface, written from its implementers
// (app.bootstrap.AppInitCallback, app.setup.ThirdPartyAppCallback, app.monitor.AnalyticsAppCallback,
// app.module.BaseAppCallback): the host Application forwards its own lifecycle to each callback,
// higher priority() first.
package com.dn.vi.app.base.app.callback

import android.app.Application
import android.content.Context

interface IAppCallback {
    fun attachBaseContext(application: Application, context: Context)

    fun onCreate(application: Application)

    fun onTerminate(application: Application)

    fun onLowMemory(application: Application)

    fun onTrimMemory(application: Application, level: Int)

    fun priority(): Int
}
