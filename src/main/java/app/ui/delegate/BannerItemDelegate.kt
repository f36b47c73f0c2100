/*
 * Supplies a banner layout to the ad template base class. createContentView inflates the binding,
 * and the getter overrides then return the media container, clickable and logo views from that
 * same binding.
 */
package app.ui.delegate

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.ad.nativead.model.NativeAdInfo
import app.ads.template.BaseAdTemplate
import app.ui.binding.BannerItemBinding

class BannerItemDelegate : BaseAdTemplate() {
    /**
     * Assigned only in createContentView, so reading any getter before that call throws because
     * the property is lateinit.
     */
    lateinit var binding: BannerItemBinding

    override fun getMediaContainer(): ViewGroup = binding.mediaContainer
    override fun getClickableView(): View = binding.clickableView
    override fun getLogoView(): ImageView = binding.logoView


    override fun createContentView(context: Context, parent: ViewGroup, ad: NativeAdInfo): View {
        // Passing false leaves the root unattached; parent only supplies layout params, and the
        // caller adds the returned view.
        binding = BannerItemBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return binding.root
    }
}
