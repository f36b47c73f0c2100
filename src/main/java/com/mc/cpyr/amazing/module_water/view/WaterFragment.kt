/*
 * Shows a water-tracking page: a styled title, a list of recorded entries, an animated progress
 * bar and a percentage label, plus an ad. In onFirstLoad the fragment wires its click listeners
 * and observes the history view model's list. Each list it receives refreshes the count, the list
 * adapter and the progress. Progress is measured against 8 entries and capped at 100. The progress
 * field keeps the last target so that each animation starts where the previous one ended.
 */
package com.mc.cpyr.amazing.module_water.view

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import io.reactivex.rxkotlin.subscribeBy
import app.feature.main.health.water.databinding.WaterBinding
import app.main.core.feature.timeline.ui.adapter.DateItemAdapter
import app.ui.dialog3.ActionSheetDialog
import app.history.day.HistoryViewModel
import app.anim.transition.SpanStyler
import app.ui.util2.ToastUtils
import ad.display.AdManager
import ui.base.BaseViewModel
import ui.base.BindingFragment
import app.livedata.sync.RouteNavigator
import app.protect.strings.codec.impl.StringDecoder
import app.util.crypto.StringDecryptor

@Route(path = "/water/page/home")
class WaterFragment : BindingFragment<WaterBinding>() {

    /**
     * Last target progress, from 0 to 100. It is the start value of the next animation, and the
     * action button checks it for 100.
     */
    private var progress: Float = 0f

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): WaterBinding {
        return WaterBinding.inflate(inflater, container, false)
    }

    /**
     * Built on first access with a plain factory and scoped to this fragment, so onFirstLoad and
     * the click handlers share one instance.
     */
    private val historyViewModel: HistoryViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())
            .get(HistoryViewModel::class.java)
    }

    override fun getViewModelProvider(): BaseViewModel {
        return historyViewModel
    }

    private val adapter = DateItemAdapter()

    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            adapter = this@WaterFragment.adapter
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        }
    }

    /**
     * Counts the percentage label up or down in whole numbers from min to max over one second,
     * replacing any text set before.
     */
    private fun animateProgress(min: Int, max: Int) {
        ValueAnimator.ofInt(min, max).apply {
            duration = 1000
            addUpdateListener { animator ->
                val value = animator.animatedValue as Int
                binding.percentText.text = "$value%"
            }
        }.start()
    }

    /**
     * Styles the keyword inside the content text with size 38 and the parsed colour.
     */
    private fun setupTitle() {
        val content = StringDecoder.decode(byteArrayOf(), 179)
        val keyword = StringDecoder.decode(byteArrayOf(), 103)
        val color = Color.parseColor(StringDecoder.decode(byteArrayOf(), 221))
        binding.titleText.text = SpanStyler.styleWord(
            content,
            keyword,
            38, color, false
        )
    }

    override fun onFirstLoad() {
        setupTitle()
        setupRecyclerView()

        binding.titleBar.setBackClickListener {
            requireActivity().finish()
        }

        binding.titleBar.setMenuClickListener {
            RouteNavigator.navigateFromContext(
                requireContext(),
                StringDecryptor.decrypt2(byteArrayOf(), 143)
            )
        }

        binding.actionButton.setOnClickListener {
            // Once the bar has reached 100, a toast is shown instead of the action sheet.
            if (progress == 100f) {
                ToastUtils.showLong(StringDecryptor.decrypt2(byteArrayOf(), 78))
            } else {
                ActionSheetDialog()
                    .showForResult(childFragmentManager, StringDecoder.decode(byteArrayOf(), 50))
                    .subscribeBy {
                        // Runs only when the sheet emits a result; the recorded visit then reaches
                        // the observer through historySubject.
                        historyViewModel.recordVisit()
                    }
            }
        }

        // The ad status callback is not used here.
        AdManager.showAdInto(
            StringDecryptor.decrypt2(byteArrayOf(), 103),
            binding.adContainer,
            this,
            AdManager.createAdFactory()
        ) {
        }

        // Each emission rewrites the count and the percentage, animates toward the new progress
        // and replaces the adapter's list.
        historyViewModel.historySubject.observe(this) { list ->
            binding.countText.text = StringDecryptor.decrypt2(byteArrayOf(), 192) + list.size + ""
            // For 3 entries this reads "37.5%". The animator started on the next line then
            // overwrites it with whole numbers.
            binding.percentText.text = "${list.size * 100f / 8}%"
            updateProgress(list.size)
            adapter.setList(list)
        }
    }

    private fun updateProgress(countValue: Int) {
        // Eight entries make 100%; for example, 10 entries give 125, which is clamped to 100.
        val newProgress = countValue * 100f / 8
        val targetProgress = if (newProgress > 100) {
            100f
        } else {
            newProgress
        }
        ObjectAnimator.ofFloat(
            binding.progressView,
            StringDecryptor.decrypt2(byteArrayOf(), 27),
            progress,
            targetProgress
        ).apply {
            duration = 1000
            start()
        }
        animateProgress(progress.toInt(), targetProgress.toInt())
        progress = targetProgress
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
