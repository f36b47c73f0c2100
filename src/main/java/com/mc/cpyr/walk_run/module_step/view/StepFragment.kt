package com.mc.cpyr.walk_run.module_step.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.guard.strings.codec.impl.StringDecoder
import ad.display.AdManager
import app.ui.decoration.EdgeSpacingDecoration
import app.device.rom.StatusBarUtil
import app.walkrun.core.common.format.FormatUtils
import ui.base.BaseViewModel
import ui.base.BindingFragment
import app.walkrun.core.module.step.databinding.FragmentStepBinding
import app.walkrun.core.module.step.model.StepItem
import app.walkrun.core.module.step.ui.adapter.StepAdapter
import app.walkrun.core.module.step.viewmodel.StepViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import oo0o0O0.oO0o0oOo.oOoOoo0
import oo0o0O0.ooOO0oOO.ooOO0O0o.o0oOo0_2
import app.ui.util2.DisplayUtils

@Route(path = "/steep/page/home")
class StepFragment : BindingFragment<FragmentStepBinding>() {

    private val viewModel: StepViewModel by lazy {
        oOoOoo0(this, oOoOoo0.oO00o0OO()).oo0o0oO(StepViewModel::class.java)
    }

    private val items = ArrayList<StepItem>()

    private val adapter = StepAdapter()

    private fun updateProgress(sel: Int) {
        val p = sel.toFloat() / 2000
        binding.distanceText.text = FormatUtils.formatFloat(p, 2)
        binding.minutesText.text = (p * 60).toInt().toString()
    }

    private fun selectItem(selection: Int) {
        if (!items[selection].isAchieved) {
            // Select the one and deselect the previous selected one
            items.firstOrNull { it.isAchieved }?.isAchieved = false
            items[selection].isAchieved = true
            binding.stepCountText.text = items[selection].steps.toString()
            updateProgress(items[selection].steps)

            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Sets up the horizontal step list and selects the item that snaps into place.
     */
    private fun setupRecyclerView() {
        val snapHelper = o0oOo0_2()

        binding.stepRecycler.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.stepRecycler.adapter = adapter

        val spacing = DisplayUtils.dpToPx(requireContext(), 4)
        binding.stepRecycler.addItemDecoration(EdgeSpacingDecoration(0, spacing))

        adapter.ooOoOoO0 { _, _, position ->
            selectItem(position)
        }

        snapHelper.oOO0oOo(binding.stepRecycler)

        binding.stepRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerView.childCount > 0) {
                    val pos = try {
                        (snapHelper.o0000ooO(recyclerView.layoutManager)?.layoutParams as RecyclerView.LayoutParams).oo0o0oO()
                    } catch (e: Exception) {
                        null
                    }
                    pos?.let {
                        selectItem(it)
                    }
                }
            }
        })
    }

    /**
     * Loads an ad into the ad container.
     */
    private fun loadAd() {
        val adId = StringDecoder.decode(byteArrayOf(), 10)
        AdManager.showAdInto(adId, binding.adContainer, this, AdManager.createAdFactory()) { }
    }

    override fun initViews() {
        StatusBarUtil.setLightStatusBar(requireActivity(), true)
        binding.titleBar.setBackClickListener { requireActivity().finish() }
        loadAd()
        setupRecyclerView()
        viewModel.liveData.o0000ooO(this) { page ->
            binding.stepCountText.text = page.items?.lastOrNull()?.limit.toString()
            updateProgress(
                page.items?.lastOrNull()?.limit ?: 0
            )
            page.items?.forEach {
                items.add(
                    StepItem(
                        items.size == page.items?.size
                            ?: -1,
                        page.page,
                        it.limit,
                        it.timestamp
                    )
                )
            }
            adapter.oo0Oo(items)
            binding.stepRecycler.scrollToPosition(items.size - 1)
        }
    }

    override fun getViewModelProvider(): BaseViewModel = viewModel

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentStepBinding {
        return FragmentStepBinding.inflate(inflater, container, false)
    }

}
