/*
 * Hosts a gesture-driven red packet component and shows a news fragment inside it. The view model
 * and the component are created lazily on first access. Lifecycle callbacks stop the component's
 * gesture on pause, reapply its state on resume and release it on destroy. On first load, the view
 * model fetches data, and a non-null result target is shown through the component in the child
 * fragment manager.
 */
package com.mc.cpyr.running.module_redPacket.view.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.mc.cpyr.running.module_redPacket.view.widgets.GestureLayoutView
import app.auth.settings.Consumer
import app.ui.common.redpacket.gesture.GestureBinding
import app.redpacket.gesture.RedPacketComponent
import app.redpacket.gesture.news.NewsViewModel
import app.util.crypto.StringDecryptor
import ui.base.BaseViewModel
import ui.base.BindingFragment
import app.base.log.ErrorReporter

/**
 * ARouter registers this path, so the fragment can be created by route instead of by class.
 */
@Route(path = "/redpacket/news/loader")
class NewsLoaderFragment : BindingFragment<GestureBinding.Binding>() {
    private val viewModelLazy = lazy {
        ViewModelProvider(this).get(NewsViewModel::class.java)
    }

    /**
     * Lazy because requireContext throws until the fragment is attached.
     */
    private val helperLazy = lazy {
        RedPacketComponent(requireContext())
    }

    override fun onPause() {
        super.onPause()
        helper.stopGesture()
    }

    override fun onResume() {
        super.onResume()
        helper.applyState()
    }

    /**
     * If the helper was never touched, this call creates it only to release it.
     */
    override fun onDestroy() {
        super.onDestroy()
        helper.release()
    }

    override fun initViews() {
        helper.attachToContainer(binding.container)
        // Put the component in the binding container before any fragment is shown through it.
        helper.setTouchMode(GestureLayoutView.TouchMode.SCROLL)
    }

    override fun getViewModelProvider(): BaseViewModel {
        return viewModel
    }

    override fun onFirstLoad() {
        super.onFirstLoad()
        // The data load starts before the lifecycle callbacks are registered.
        attachNewsFragment()
        viewModel.registerLifecycleCallbacks()
    }

    fun attachNewsFragment() {
        viewModel.loadData(
            requireActivity(),
            StringDecryptor.decrypt(byteArrayOf(), 149),
            Consumer { result ->
                val target = result.data
                // The target is logged even when it is null.
                provideNavigator().log(StringDecryptor.decrypt(byteArrayOf(), 116) + target)
                if (target != null) {
                    // A null target leaves the container with no child fragment.
                    helper.showFragment(target, childFragmentManager)
                }

            })
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): GestureBinding.Binding {
        return GestureBinding.Binding.inflate(inflater, container, false)
    }

    val viewModel: NewsViewModel
        get() = viewModelLazy.value

    val helper: RedPacketComponent
        get() = helperLazy.value

    companion object {
        // A fresh logger is looked up on every call
        private fun provideNavigator(): ErrorReporter.Logger.LoggerChannel =
            ErrorReporter.Logger.forTag(StringDecryptor.decrypt(byteArrayOf(), 84))
    }
}
