/*
 * Provides a text-focused ad layout, including a call-to-action view, to the ad template base
 * class. createContentView inflates the binding first. The getter overrides then expose views from
 * that binding, so they must not be called earlier.
 */
package app.ui.delegate

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ad.nativead.model.NativeAdInfo
import app.ads.template.BaseAdTemplate
import app.ui.binding.TextItemBinding

class TextItemDelegate : BaseAdTemplate() {
    /**
     * Because it is lateinit, reading it before createContentView throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: TextItemBinding

    override fun getMediaContainer(): ViewGroup = binding.mediaContainer
    override fun getCallToActionView(): TextView = binding.callToActionView
    override fun getClickableView(): View = binding.clickableView
    override fun getTitleView(): TextView = binding.titleView
    override fun getLogoView(): ImageView = binding.logoView

    override fun createContentView(context: Context, parent: ViewGroup, ad: NativeAdInfo): View {
        // With false the root stays unattached, parent only supplies layout params, and the caller
        // adds the returned view.
        binding = TextItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return binding.root
    }
}
