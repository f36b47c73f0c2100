/*
 * Hosts a native ad inside a container activity. initView inflates the data-bound layout, whose
 * fragment container id becomes contentId, and loadFragment then sets a light status bar and
 * requests an ad into the layout's ad container. A string extra from the launch intent selects the
 * ad code, and RpgViewHolder inflates the ad item layout and hands its title, body, image and
 * click views to the template.
 */
package app.ui.rpg

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import ad.loader.bridge.AdLoader
import ad.state.model.AdSlotInfo
import app.ad.nativead.model.AdResult
import app.ad.nativead.model.NativeAdInfo
import app.ads.template.BaseAdTemplate
import app.auth.settings.Consumer
import androidx.databinding.DataBindingUtil
import app.container.ContainerActivity
import app.device.rom.StatusBarUtil
import app.router.config.host.ViewGroupHostFactory
import app.rpg.R
import app.rpg.databinding.ActivityRpgContainerBinding
import app.rpg.databinding.ItemRpgAdBinding
import app.util.crypto.StringDecoder
import app.util.crypto.StringDecryptor
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * Container hosting an RPG-specific ad template.
 */
@Route(path = "/rpg/activity/container")
class RpgContainerActivity : ContainerActivity() {

    private lateinit var binding: ActivityRpgContainerBinding

    /**
     * Reads binding, so nothing may ask for contentId before initView has assigned it.
     */
    override val contentId: Int get() = binding.fragmentContainer.id

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_rpg_container)
    }

    override fun loadFragment() {
        super.loadFragment()
        StatusBarUtil.setLightStatusBar(this, true)
        openTargetFromIntent()
    }

    private fun openTargetFromIntent() {
        val param = intent.getStringExtra(StringDecoder.decode(byteArrayOf(), 220))
        // Each branch compares the extra with a decoded string; a value that matches none,
        // including a missing extra read as null, falls to the last branch.
        val adCode = when (param) {
            StringDecoder.decode(byteArrayOf(), 146) -> StringDecoder.decode(byteArrayOf(), 148)
            StringDecoder.decode(byteArrayOf(), 128) -> StringDecryptor.decrypt(byteArrayOf(), 248)
            StringDecoder.decode(byteArrayOf(), 82) -> StringDecryptor.decrypt(byteArrayOf(), 51)
            else -> StringDecryptor.decrypt(byteArrayOf(), 241)
        }
        // The result of the load is ignored.
        AdLoader.getInstance().loadNativeAd(adCode, ViewGroupHostFactory.create(binding.adContainer), this, RpgViewHolder(),
            callback = Consumer<AdResult<AdSlotInfo>> { })
    }

    class RpgViewHolder: BaseAdTemplate() {

        /**
         * Assigned only in createContentView, so every view getter throws if the template calls it
         * before the content view is created.
         */
        private lateinit var binding: ItemRpgAdBinding

        override fun getClickableView(): View {
            return binding.clickArea
        }

        override fun getTitleView(): TextView {
            return binding.titleText
        }

        override fun getBodyView(): TextView {
            return binding.bodyText
        }

        override fun getImageView(): ImageView {
            return binding.adImage
        }

        override fun createContentView(context: Context, parent: ViewGroup, ad: NativeAdInfo): View {
            // The view is inflated with attachToRoot false and returned, leaving it to the caller
            // to add it to parent.
            binding = ItemRpgAdBinding.inflate(LayoutInflater.from(context), parent, false)
            return binding.root
        }

    }
}
