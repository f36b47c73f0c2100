/*
 * Shows two native ads, one above the other, and finishes the hosting activity when the top ad
 * reports an error, a close or a click, or when the close button is tapped. The ad ids come from
 * the arguments bundle, but the two status listeners are plain fields set only by newInstance, so
 * an instance built through the no-argument constructor keeps the no-op listeners. Loading starts
 * from onViewCreated, and each ad callback passes the status to its listener before the fragment
 * reacts to it.
 */
package ad.fullscreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.delegate.BannerItemDelegate
import app.auth.settings.Consumer
import ad.loader.bridge.AdLoader
import app.router.config.host.ViewGroupHostFactory
import app.ad.nativead.model.AdResult
import ad.state.model.AdSlotInfo
import app.ui.util.ViewClicks
import app.common.lib.data.decode.StringDecoder
import app.base.ui.BaseBindingFragment
import app.config2.AppConfig2
import app.main.ui.R
import app.main.ui.databinding.AdFragmentBinding
import app.security.crypto.text.cipher.ByteStringDecryptor
import app.util.crypto.StringDecryptor
import com.vellafen.api.biz.ad.entity.ad.AdStatus

class AdFragment : BaseBindingFragment<AdFragmentBinding>() {
    /**
     * Read from the arguments on every access rather than cached, giving an empty string when the
     * arguments or the key are missing.
     */
    private val topAdId: String get() = arguments?.getString("topAdId").orEmpty()
    private val bottomAdId: String get() = arguments?.getString("bottomAdId").orEmpty()
    /**
     * Stays a no-op unless newInstance replaced it; receives every top ad status plus the CLOSE
     * sent by the close button.
     */
    private var topStatusListener: Consumer<AdStatus> = NoOpTopStatusListener
    private var bottomStatusListener: Consumer<AdStatus> = NoOpBottomStatusListener

    companion object {
        init {
            // 类加载时调用解密器
            ByteStringDecryptor.decrypt(byteArrayOf(), 120)
        }

        fun newInstance(
            topAdId: String,
            bottomAdId: String,
            topStatusListener: Consumer<AdStatus>,
            bottomStatusListener: Consumer<AdStatus>
        ): AdFragment {
            val fragment = AdFragment()
            val args = Bundle()
            // The bundle is attached before it is filled, which works because the same Bundle
            // object is then written to.
            fragment.arguments = args
            args.putString("topAdId", topAdId)
            args.putString("bottomAdId", bottomAdId)
            fragment.topStatusListener = topStatusListener
            fragment.bottomStatusListener = bottomStatusListener
            return fragment
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): AdFragmentBinding {
        return AdFragmentBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both steps use binding and viewLifecycleOwner, so they can only run once the view
        // exists.
        loadAds()
        setupCloseButton()
    }

    /**
     * 加载广告
     */
    private fun loadAds() {
        loadTopAd()
        loadBottomAd()
    }

    /**
     * 设置关闭按钮
     */
    private fun setupCloseButton() {
        ViewClicks.throttleClick(binding.closeButton) {
            // Only the top listener hears about the manual close; the bottom listener gets no
            // status for it.
            topStatusListener.accept(AdStatus.CLOSE)
            finishActivity()
        }
    }

    /**
     * 加载顶部广告
     */
    private fun loadTopAd() {
        // The top ad is given BannerItemDelegate as its view factory, while the bottom ad passes
        // none, and both are tied to the view's lifecycle rather than the fragment's.
        AdLoader.getInstance().loadNativeAd(
            keyCode = topAdId,
            viewHost = ViewGroupHostFactory.create(binding.topAdContainer),
            lifecycleOwner = viewLifecycleOwner,
            viewFactory = BannerItemDelegate(),
            callback = Consumer<AdResult<AdSlotInfo>> { result ->
                AppConfig2.getSdkInstance().log(StringDecryptor.decrypt(byteArrayOf(), 241) + StringDecoder.instance.decryptString51() + ":" + result)
                // The listener is called before any finish, so tracking for ERROR, CLOSE and CLICK
                // runs before the activity is closed.
                topStatusListener.accept(result.status)
                // 处理状态逻辑
                when (result.status) {
                    // ERROR, CLOSE and CLICK all end the screen, while every other status leaves
                    // it open.
                    AdStatus.ERROR,
                    AdStatus.CLOSE -> {
                        finishActivity()
                    }
                    AdStatus.CLICK -> {
                        finishActivity()
                    }
                    else -> {
                        // No operation for other statuses
                    }
                }
            }
        )
    }

    /**
     * 加载底部广告
     */
    private fun loadBottomAd() {
        AdLoader.getInstance().loadNativeAd(
            keyCode = bottomAdId,
            viewHost = ViewGroupHostFactory.create(binding.bottomAdContainer),
            lifecycleOwner = viewLifecycleOwner,
            callback = Consumer<AdResult<AdSlotInfo>> { result ->
                AppConfig2.getSdkInstance().log(StringDecryptor.decrypt(byteArrayOf(), 68) + result)
                // Bottom ad statuses never finish the activity; they only reach the listener and
                // may restyle the container.
                bottomStatusListener.accept(result.status)
                // 处理状态逻辑
                when (result.status) {
                    // 广告显示成功  特殊处理它的位置UI
                    AdStatus.SHOW_SUCCESS -> {
                        // The background is applied only on SHOW_SUCCESS, so a bottom ad that
                        // never shows leaves the container unstyled.
                        binding.bottomAdContainer.setBackgroundResource(R.drawable.bg_bottom_ad)
                    }

                    else -> {
                        // No operation for other statuses
                    }
                }
            }
        )
    }

    private fun finishActivity() {
        // Does nothing when the fragment is no longer attached and activity is null.
        activity?.finish()
    }
}
