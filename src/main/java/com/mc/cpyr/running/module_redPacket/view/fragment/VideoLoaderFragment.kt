/*
 * Hosts a fragment loaded by the view model inside a container managed by RedPacketComponent, and
 * forwards lifecycle events to that component. On first load the component is attached to
 * flContainer, then the view model loads a fragment, and the component shows it through
 * childFragmentManager. Pause stops gesture handling. Resume reapplies the component state and
 * recolours the status bar with the light style off. Destroy releases the component.
 */
package com.mc.cpyr.running.module_redPacket.view.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import app.auth.settings.Consumer
import app.auth.settings.Result2
import app.device.rom.StatusBarUtil
import app.module.core.redpacket.gesture.R
import app.redpacket.gesture.RedPacketComponent
import app.redpacket.gesture.news.NewsViewModel
import app.util.crypto.StringDecryptor
import app.module.core.redpacket.gesture.databinding.VideoBinding
import ui.base.BaseViewModel
import ui.base.BindingFragment

@Route(path = "/redpacket/video/loader")
class VideoLoaderFragment : BindingFragment<VideoBinding>() {

    /**
     * Both are lazy, so the view model and the component are only built on first use, after the
     * fragment has a context.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(NewsViewModel::class.java) }
    private val presenter by lazy { RedPacketComponent(requireContext()) }
    override fun getViewModelProvider(): BaseViewModel = viewModel
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VideoBinding {
        return VideoBinding.inflate(inflater, container, false)
    }

    private fun loadVideoFragment() {
        viewModel.loadData(
            requireActivity(),
            StringDecryptor.decode(byteArrayOf(), 58),
            object : Consumer<Result2<Fragment>> {
                override fun accept(result: Result2<Fragment>) {
                    // A result with null data shows nothing, and the container stays empty.
                    result.data?.also {
                        presenter.showFragment(it, childFragmentManager)
                    }
                }
            }
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.release()
    }

    override fun onPause() {
        super.onPause()
        presenter.stopGesture()
    }

    override fun onResume() {
        super.onResume()
        presenter.applyState()
        StatusBarUtil.setStatusBarColor(requireActivity(), ContextCompat.getColor(requireActivity(), R.color.CE0B66C))
        StatusBarUtil.setLightStatusBar(requireActivity(), false)
    }

    override fun onFirstLoad() {
        val container = binding.flContainer
        // Attaching before loading matters, because the loaded fragment is shown through the
        // component into this container.
        presenter.attachToContainer(container)
        loadVideoFragment()
    }
}
