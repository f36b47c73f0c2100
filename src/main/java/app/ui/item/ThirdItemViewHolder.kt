/*
 * Builds a native ad view from the ThirdItemBinding layout, with the same getters as
 * ItemViewHolder, call-to-action included. createContentView stores the binding, and each getter
 * returns null until that call has run.
 */
package app.ui.item

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ad.nativead.model.NativeAdInfo
import app.ads.template.BaseAdTemplate
import app.news.hot.fragment.databinding.ThirdItemBinding

class ThirdItemViewHolder : BaseAdTemplate() {
    @JvmField
    var binding: ThirdItemBinding? = null

    override fun createContentView(context: Context, parent: ViewGroup, adInfo: NativeAdInfo): View {
        val inflater = LayoutInflater.from(context)
        val inflated = ThirdItemBinding.inflate(inflater, parent, false)
        // The getters below reach the inflated views through this field, and a later call replaces
        // it.
        binding = inflated

        return inflated.root
    }

    override fun getMediaContainer(): ViewGroup? = binding?.mediaContainer

    override fun getCallToActionView(): TextView? = binding?.callToAction

    override fun getClickableView(): View? = binding?.clickable

    override fun getTitleView(): TextView? = binding?.title

    override fun getLogoView(): ImageView? = binding?.logo
}
