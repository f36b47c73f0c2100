/*
 * Shows an interstitial ad inside a transparent, undimmed full-screen dialog and reports its
 * outcome to a consumer supplied by the caller. newInstance puts DialogArgs into the fragment
 * arguments and keeps the consumer on the instance. onViewCreated checks the ad id and the cache
 * state, then either dismisses or calls loadAd, which hands the dialog's container to AdLoader.
 * Each result from AdLoader is passed on to the consumer and controls the loading view, the close
 * button and dismissal, and onDismiss sends a final ERROR only if the consumer has not already
 * been cleared.
 */
package ad.dialog.fragment

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import app.auth.settings.Consumer
import ad.loader.bridge.AdLoader
import app.router.config.host.ViewGroupHost
import app.ad.nativead.model.AdResult
import ad.state.model.AdSlotInfo
import app.ad.ui.R
import app.ad.ui.databinding.AdDialogBinding
import app.crash.report.LogHelper2
import app.crash.report.WindowHelper
import app.ui.delegate.LottieItemDelegate
import app.base.common.dialog.binding.BaseBindingDialogFragment
import app.base.common.text.decode.util.StringDecoder
import app.ui.host.AdHost as OnSuccessCallback
import app.util.strings.crypto.codec.ByteStringDecoder
import app.util.crypto.StringDecryptor
import com.vellafen.api.biz.ad.entity.ad.AdStatus

/**
 * 广告对话框 Fragment
 */
class AdDialogFragment : BaseBindingDialogFragment<AdDialogBinding>() {

    /**
     * Being Serializable lets the args travel in the Bundle; only the ready flag changes after
     * construction.
     */
    data class DialogArgs(
        private val adId: String,
        private val fullscreen: Boolean,
        private val closeable: Boolean,
        private val retryable: Boolean
    ) : java.io.Serializable {
        private var title: String? = null
        private var subtitle: String? = null
        /**
         * Starts false and is set true only in loadAd on SHOW_SUCCESS; isRetryable returns it, so
         * onDismiss can choose its message by whether the ad was shown.
         */
        private var ready: Boolean = false

        fun isFullscreen() = fullscreen

        fun setReady(value: Boolean) {
            ready = value
        }

        fun isCloseable() = closeable

        fun getTitle() = title

        fun getSubtitle() = subtitle

        fun isRetryable() = ready

        fun getAdId() = adId

        fun isReady() = retryable
    }

    companion object {

        init {
            StringDecryptor.decrypt2(byteArrayOf(), 152)
        }

        /**
         * 创建广告对话框实例
         * @param args 对话框参数
         * @param callback 回调函数
         */
        fun newInstance(
            args: DialogArgs,
            callback: Consumer<AdResult<AdSlotInfo>>
        ): AdDialogFragment {
            return AdDialogFragment().apply {
                arguments = Bundle().apply { putSerializable("args", args) }
                // The callback lives only on this instance, not in the Bundle, so a dialog the
                // system recreates has a null callback and onDismiss reports nothing.
                resultCallback = callback
            }
        }
    }

    /**
     * Assigned in createBinding, which runs before onViewCreated, so the later view and callback
     * code can use it.
     */
    private lateinit var binding: AdDialogBinding
    // kept in the arguments, so a dialog the system makes again (rotation, process restore) has them too
    private val args: DialogArgs by lazy { requireArguments().getSerializable("args") as DialogArgs }
    private var resultCallback: Consumer<AdResult<AdSlotInfo>>? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): AdDialogBinding {
        binding = AdDialogBinding.inflate(inflater, container, false)

        // 根据参数决定是否显示加载视图
        binding.loadingView.apply {
            // Visibility is decided once here; the SHOW_SUCCESS branch in loadAd hides the view
            // later.
            visibility = if (args.isReady()) View.VISIBLE else View.GONE
        }

        return binding
    }

    override fun getTheme(): Int {
        return R.style.Theme_Dialog_Fullscreen
    }

    override fun getBackgroundDrawable(): Drawable {
        // 返回透明背景
        return ResourcesCompat.getDrawable(resources, android.R.color.transparent, null)!!
    }

    private fun setupCloseButton() {
        binding.closeButton.setOnClickListener {
            LogHelper2.logInfo(StringDecryptor.decrypt2(byteArrayOf(), 202), StringDecryptor.decrypt2(byteArrayOf(), 90))
            // The listener is attached only after SHOW_SUCCESS, and even then a tap closes the
            // dialog only when the args allow closing.
            if (args.isCloseable()) {
                setResultCode(-2) // 用户关闭
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.apply {
            // 移除黑色遮罩层，让对话框背景完全透明
            setDimAmount(0f)
        }
        return dialog
    }

    /**
     * Dismissals that come from the close button, a failed check or a finished activity reach this
     * point with the callback still set, so the caller gets exactly one ERROR result. Clearing the
     * callback afterwards stops a second dismiss from reporting again.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (resultCallback != null) {
            // 根据广告是否已展示决定返回值
            val result = if (args.isRetryable()) {
                StringDecryptor.decrypt2(byteArrayOf(), 217)
            } else {
                StringDecryptor.decrypt2(byteArrayOf(), 52)
            }
            // The status is ERROR even when the ad was shown; only the message differs.
            resultCallback?.accept(AdResult(AdSlotInfo(args.getAdId()), AdStatus.ERROR, result))
        }
        resultCallback = null
    }


    override fun getDialogWidth(): Int {
        return -1
    }

    override fun getRequestCode(): Int {
        return 49
    }

    override fun getDefaultResult(): Int {
        return -1
    }

    /**
     * Example: adId "x" with fullscreen false and no cached ad calls tryShowAd("x"), sets code -2
     * and dismisses, and onDismiss then reports ERROR.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 应用沉浸模式
        dialog?.window?.let { window ->
            WindowHelper.applyImmersiveFlags(window)
        }

        // 从参数中获取广告 ID
        val currentAdId = args.getAdId()
        val fullscreen = args.isFullscreen()

        LogHelper2.logInfo(
            ByteStringDecoder.decode(byteArrayOf(), 178),
            StringDecryptor.decrypt2(byteArrayOf(), 115) + currentAdId + StringDecryptor.decrypt2(byteArrayOf(), 39) + fullscreen
        )

        // 验证参数
        var canHandle = true

        // 检查 adId 是否为空
        if (currentAdId.isEmpty()) {
            LogHelper2.logInfo(StringDecryptor.decrypt2(byteArrayOf(), 232), StringDecryptor.decrypt2(byteArrayOf(), 26))
            canHandle = false
        }
        // 非全屏时要求广告已缓存，否则交给 tryShowAd 处理并关闭对话框
        else if (!fullscreen) {
            // Fullscreen requests skip this cache check and always go on to loadAd.
            val cached = AdLoader.getInstance().isAdCached(currentAdId)
            if (!cached) {
                LogHelper2.logInfo(StringDecryptor.decrypt2(byteArrayOf(), 70), ByteStringDecoder.decode(
                    byteArrayOf(),
                    154
                )
                )
                AdLoader.getInstance().tryShowAd(currentAdId)
                canHandle = false
            }
        }

        if (canHandle) {
            // 显示广告
            loadAd(currentAdId)
        } else {
            // 无法处理，返回 -2
            setResultCode(-2)
            dismissAllowingStateLoss()
        }
    }

    /**
     * The first consumer configures the slot before loading; the second receives every status
     * AdLoader reports for this ad.
     */
    private fun loadAd(currentAdId: String) {
        AdLoader.getInstance().loadInterstitial(
            currentAdId,
            ViewGroupHost(binding.container),
            this,
            Consumer<AdSlotInfo> { info ->
                info.setFallbackSlot(LottieItemDelegate())
                // The extra is added only when both strings are non-null and non-empty; if either
                // is missing, nothing is added.
                args.getSubtitle()?.let { subtitle ->
                    args.getTitle()?.let { title ->
                        if (subtitle.isNotEmpty() && title.isNotEmpty()) {
                            info.putExtra(subtitle, title)
                        }
                    }
                }
            },
            Consumer<AdResult<AdSlotInfo>> { result ->
                LogHelper2.logInfo(ByteStringDecoder.decode(byteArrayOf(), 2), StringDecoder.logPrefix() + ByteStringDecoder.decode(byteArrayOf(), 195) + result)
                // 父页面已经销毁，无法回传页面数据，直接关闭
                val activityNotAlive =
                    (activity?.isFinishing == true) || (activity?.isDestroyed == true)
                // With no attached activity both checks are false, so handling continues.
                if (activityNotAlive) {
                    dismissAllowingStateLoss()
                    return@Consumer
                }

                // The caller sees every result, including CLOSE and ERROR, before this dialog
                // reacts to it.
                resultCallback?.accept(result)

                when (result.status) {
                    AdStatus.SHOW_SUCCESS -> {
                        binding.loadingView.visibility = View.GONE
                        // Flipping this flag changes what isRetryable returns, which switches the
                        // message onDismiss would send.
                        args.setReady(true)
                        setupCloseButton()
                    }

                    AdStatus.ERROR -> {
                        // Clearing the callback before dismissing keeps onDismiss from sending a
                        // second, synthetic ERROR after the real one.
                        resultCallback = null
                        dismissAllowingStateLoss()
                    }

                    // The host is notified only if its activity implements the interface;
                    // otherwise the click is ignored here.
                    AdStatus.CLICK -> {
                        (activity as? OnSuccessCallback)?.setAdShowing(false)
                    }

                    AdStatus.CLOSE -> {
                        // As with ERROR, the caller has already received CLOSE, so onDismiss must
                        // stay silent.
                        resultCallback = null
                        dismissAllowingStateLoss()
                    }

                    else -> {
                    }
                }
            }
        ) // loadInterstitial
    }

}
