/*
 * Ad template that inflates a generated binding when the content view is created and hands its
 * views to the base template through the getter overrides. Because the binding is lateinit, every
 * getter throws until createContentView has run, and each new call replaces the binding the
 * getters read from.
 */
package ad.display

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ad.nativead.model.NativeAdInfo
import app.ads.template.BaseAdTemplate
import app.ads.ui.databinding.FingerprintBinding
import app.module.main.ad.StyleIds
import androidx.core.widget.TextViewCompat

class AdViewHolder : BaseAdTemplate() {

    private lateinit var binding: FingerprintBinding

    override fun getLogoView(): ImageView? {
        return binding.logoView
    }

    override fun getTitleView(): TextView {
        return binding.titleView
    }

    override fun getClickableView(): View {
        return binding.clickableView
    }

    override fun getImageView(): ImageView {
        return binding.imageView
    }

    override fun createContentView(
        context: Context,
        parent: ViewGroup,
        nativeAdInfo: NativeAdInfo
    ): View {
        // Inflated with attachToRoot false, so the parent is used only for layout parameters and
        // the returned root must still be attached by the caller.
        binding = FingerprintBinding.inflate(LayoutInflater.from(context), parent, false)
        // Apply the title text style to the title view
        TextViewCompat.setTextAppearance(binding.titleView, StyleIds.adTitleText)
        return binding.root
    }
}
