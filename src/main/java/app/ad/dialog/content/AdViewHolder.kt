/*
 * Supplies the native-ad view template: createContentView inflates the layout and keeps its
 * binding, and each getter hands the base template one child view. All getters read the lateinit
 * binding, so they throw if called before createContentView.
 */
package app.ad.dialog.content

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ad.nativead.model.NativeAdInfo
import app.ads.template.BaseAdTemplate
import app.feature.home.ad.databinding.AdViewBinding

class AdViewHolder :BaseAdTemplate() {
    lateinit var binding:AdViewBinding
    override fun getBodyView() =binding.body
    override fun getCallToActionView()= binding.callToAction
    override fun getClickableView() = binding.clickable
    override fun createContentView(context: Context,container: ViewGroup ,info: NativeAdInfo)
    = AdViewBinding.inflate(LayoutInflater.from(context), container, false).also {
        binding = it
    }.root
    override fun getLogoView() = binding.logo
    override fun getMediaContainer() = binding.mediaContainer
    override fun getTitleView() = binding.title
}
