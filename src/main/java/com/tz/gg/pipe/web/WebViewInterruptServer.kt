/*
 * Route-loaded provider that maps an interrupt key to a PageListener, or to null.
 */
package com.tz.gg.pipe.web

import app.web.bridge.PageListener
import com.alibaba.android.arouter.facade.template.IProvider

interface WebViewInterruptServer : IProvider {
    fun getInterrupt(s: String): PageListener?
}
