/*
 * Builds an ad layout with a looping Lottie animation beside image, title, body and logo views.
 * createContentView inflates the binding and starts the animation. The getter overrides then hand
 * the base template views from that binding, so they are valid only after that call.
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
import app.ui.binding.LottieItemBinding
import app.util.crypto.StringDecryptor
import com.airbnb.lottie.LottieDrawable

class LottieItemDelegate : BaseAdTemplate() {
    /**
     * Set in createContentView; each getter override reads from it.
     */
    lateinit var binding: LottieItemBinding

    override fun getImageView(): ImageView = binding.imageView
    override fun getMediaContainer(): ViewGroup = binding.mediaContainer
    override fun getClickableView(): View = binding.clickableView
    override fun getTitleView(): TextView = binding.titleView
    override fun getLogoView(): ImageView = binding.logoView
    override fun getBodyView(): TextView = binding.bodyView
    override fun createContentView(context: Context, parent: ViewGroup, ad: NativeAdInfo): View {
        binding = LottieItemBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        // The image asset folder is set before the animation is loaded, so images the composition
        // references are looked up in that folder.
        binding.animationView.apply {
            setImageAssetsFolder(StringDecryptor.decrypt2(byteArrayOf(), 0xce))
            setAnimation(StringDecryptor.decrypt2(byteArrayOf(), 0x21))
            // INFINITE repeats the animation with no end, and playAnimation starts it while the
            // content view is still being built.
            repeatCount = LottieDrawable.INFINITE
            playAnimation()
        }
        return binding.root
    }
}
