/*
 * Routed SDK analysis entry point whose init registers a new TjAnalytics tracker with the shared
 * event dispatcher.
 */
package sdk.analytics.gdt

import android.content.Context
import app.cache.debug.EventDispatcher
import com.alibaba.android.arouter.facade.annotation.Route
import com.tz.gg.thrid.a.sdk.SdkAnalyse
import sdk.analytics.tj.TjAnalytics

@Route(path = "/platform/analysegdt/gdt")
class GdtSdkAnalyse : SdkAnalyse {

    override fun init(app: Context) {
        EventDispatcher.instance.register(TjAnalytics())
   }
}
