package app.ad.flow.fragment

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
import app.core.common.stat.key.FlowStatKeys
import app.arch.base.android.ui.activity.BankInfo
import app.base.ui.BaseBindingFragment
import app.config2.AppConfig2
import app.feature.ui.databinding.AdFragmentBinding
import app.text.codec.runtime.decode.StringDecoder
import com.vellafen.api.biz.ad.entity.ad.AdStatus

/**
 * AdFragment shows an ad in its container, forwards every ad status to a listener
 * and closes itself when the ad is clicked, closed or fails.
 */
class AdFragment : BaseBindingFragment<AdFragmentBinding>() {
    private var cache: HashMap<String?, String?>? = null
    private val placementId: String get() = arguments?.getString("placementId").orEmpty()
    private var statusListener: Consumer<AdStatus> = NoopStatusListener()

    // Inflate the view binding
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): AdFragmentBinding {
        return AdFragmentBinding.inflate(inflater, container, false)
    }

    // Initialize the ad view after it's created
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AdLoader.Companion.instance.loadNativeAd(
            this.placementId,
            ViewGroupHostFactory.create(binding.adContainer),
            viewLifecycleOwner,
            BannerItemDelegate()
        ) { result: AdResult<AdSlotInfo> ->
            AppConfig2.createSdk().debug(StringDecoder.decode(byteArrayOf(), 32) + result)
            statusListener.accept(result.status)
            val status: AdStatus = result.status
            when (status) {
                AdStatus.ERROR,
                AdStatus.CLICK,
                AdStatus.CLOSE -> closeAd()

                else -> {}
            }
        }
    }

    // Clear cache used by the fragment
    // This is called when the fragment's view is destroyed
    override fun clearCache() {
        if (cache != null) {
            cache!!.clear()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }

    // Close the ad and notify the activity, or finish an activity that can't be notified
    private fun closeAd() {
        val activity = activity
        if (activity is BankInfo) {
            activity.onAdClosed()
        }
        if (activity !is BankInfo) {
            this.activity?.finish()
        }
    }

    companion object Factory {
        // Runs once when the class is initialized
        init {
            FlowStatKeys.preparePageKeys()
        }

        // Factory method to create a new instance of AdFragment with given parameters
        fun newInstance(placementId: String, statusListener: Consumer<AdStatus>): AdFragment {
            val fragment = AdFragment()
            val args = Bundle()
            fragment.arguments = args
            args.putString("placementId", placementId)
            fragment.statusListener = statusListener
            return fragment
        }
    }

    // No operation implementation of the Consumer interface
    private class NoopStatusListener : Consumer<AdStatus> {
        override fun accept(status: AdStatus?) {
            // No operation
        }
    }
}
