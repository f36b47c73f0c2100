/*
 * Gives the ad template a banner layout. createContentView inflates BannerBinding and keeps it,
 * and each getter then returns one view from that binding: media, click target, title, body or
 * logo. binding is lateinit, so the getters work only after createContentView has run.
 */
package ui.banner

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ad.nativead.model.NativeAdInfo
import app.ads.template.BaseAdTemplate
import ui.util.BannerBinding

class BannerFragment : BaseAdTemplate() {

    lateinit var binding: BannerBinding

    override fun createContentView(context: Context, parent: ViewGroup, info: NativeAdInfo): View {
        // With attachToParent false, the root is not added to parent here. It only goes back to
        // the caller as the return value.
        binding = BannerBinding.inflate(LayoutInflater.from(context), parent, false)
        return binding.root
    }

    override fun getMediaContainer(): ViewGroup = binding.mediaContainer

    override fun getClickableView(): View = binding.clickableView

    override fun getTitleView(): TextView = binding.titleView

    override fun getBodyView(): TextView = binding.bodyView

    override fun getLogoView(): ImageView = binding.logoView
}
