package common.ad.factory

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.ad.nativead.model.NativeAdInfo
import app.ads.template.ViewFactory

/** Shows a native ad as the SDK renders it: its own ad view, without a template. */
class DefaultViewFactory : ViewFactory {
    override fun createView(context: Context, parent: ViewGroup, adItem: NativeAdInfo): View {
        (adItem.adView.parent as? ViewGroup)?.removeView(adItem.adView)
        return adItem.adView
    }
}
