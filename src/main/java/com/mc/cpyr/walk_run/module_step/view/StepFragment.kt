/*
 * Shows a horizontal, snapping list of step counts and turns the selected count into a distance
 * and a minutes value. The view model's data is appended to the shared items list and then given
 * to StepAdapter. A tap and a scroll that settles both go through selectItem. selectItem keeps a
 * single achieved item and refreshes the text views. initViews sets up the list before observing
 * the data, so the adapter and its listeners exist when the first page arrives.
 */
package com.mc.cpyr.walk_run.module_step.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.guard.strings.codec.impl.StringDecoder
import ad.display.AdManager
import app.ui.decoration.EdgeSpacingDecoration
import app.device.rom.StatusBarUtil
import ui.base.BaseViewModel
import ui.base.BindingFragment
import app.walkrun.core.module.step.databinding.FragmentStepBinding
import app.steps.model.StepRecord as StepItem
import app.steps.adapter.StepAdapter
import app.steps.viewmodel.StepViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearSnapHelper
import app.ui.util2.DisplayUtils

@Route(path = "/steep/page/home")
class StepFragment : BindingFragment<FragmentStepBinding>() {

    /**
     * Lazy, so the view model is built on first access; NewInstanceFactory needs StepViewModel to
     * have a no-argument constructor.
     */
    private val viewModel: StepViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(StepViewModel::class.java)
    }

    /**
     * The same list is passed to the adapter, so changing an item's achieved flag here changes
     * what the adapter binds once it is notified.
     */
    private val items = ArrayList<StepItem>()

    private val adapter = StepAdapter()

    private fun updateProgress(sel: Int) {
        // Divides the step count by 2000 to get distance. For example, 3000 steps gives 1.5, shown
        // with two decimals, and 1.5 × 60 gives 90 minutes.
        val p = sel.toFloat() / 2000
        binding.distanceText.text = DisplayUtils.formatFloat(p, 2)
        binding.minutesText.text = (p * 60).toInt().toString()
    }

    private fun selectItem(selection: Int) {
        // Selecting the item that is already achieved does nothing, which avoids a redundant
        // refresh when the snap settles on the current item.
        if (!items[selection].achieved) {
            // Select the one and deselect the previous selected one
            items.firstOrNull { it.achieved }?.achieved = false
            items[selection].achieved = true
            binding.stepCountText.text = items[selection].steps.toString()
            updateProgress(items[selection].steps)

            // Two rows can change, the old selection and the new one, so the whole data set is
            // refreshed.
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Sets up the horizontal step list and selects the item that snaps into place.
     */
    private fun setupRecyclerView() {
        val snapHelper = LinearSnapHelper()

        binding.stepRecycler.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.stepRecycler.adapter = adapter

        val spacing = DisplayUtils.dpToPx(4)
        binding.stepRecycler.addItemDecoration(EdgeSpacingDecoration(0, spacing))

        adapter.setOnItemClickListener { _, _, position ->
            selectItem(position)
        }

        snapHelper.attachToRecyclerView(binding.stepRecycler)

        binding.stepRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Acts only after scrolling stops and some child is laid out, so the snap helper
                // has a settled view to report.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerView.childCount > 0) {
                    // A null snap view or a cast failure is caught and becomes null, so no
                    // selection is made.
                    val pos = try {
                        (snapHelper.findSnapView(recyclerView.layoutManager)?.layoutParams as RecyclerView.LayoutParams).viewAdapterPosition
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
        // Shows the ad inside the container and is tied to this fragment; the completion callback
        // does nothing.
        AdManager.showAdInto(adId, binding.adContainer, this, AdManager.createAdFactory()) { }
    }

    override fun initViews() {
        StatusBarUtil.setLightStatusBar(requireActivity(), true)
        binding.titleBar.setBackClickListener { requireActivity().finish() }
        loadAd()
        setupRecyclerView()
        // Each emission shows the last entry's limit as the current step count and progress, then
        // appends that page's entries and scrolls to the newest one.
        viewModel.getData().observe(this) { page ->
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
            adapter.setList(items)
            binding.stepRecycler.scrollToPosition(items.size - 1)
        }
    }

    /**
     * Hands the base class the same lazily created view model that this fragment observes.
     */
    override fun getViewModelProvider(): BaseViewModel = viewModel

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentStepBinding {
        return FragmentStepBinding.inflate(inflater, container, false)
    }

}
