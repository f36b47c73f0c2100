/*
 * Runs the sleep-timing screen: it binds SleepViewModel to the layout, wires the title bar's back
 * and menu actions, loads a banner ad, and drives one button that starts timing on click and stops
 * it on long press. Each change of the view model's isTiming restyles the button and refreshes the
 * timer. A long press during timing stops at once when under three minutes have passed; otherwise
 * it waits for a countdown dialog's result, then queues an elapsed-time dialog and stops.
 */
package com.mc.cpyr.walk_run.module_sleep.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import ad.display.AdManager
import app.ui.util2.ToastUtils
import ui.base.BaseViewModel
import ui.base.BindingFragment
import app.feature.walk.sleep.home.SleepColors
import app.feature.walk.sleep.home.databinding.FragmentSleepBinding
import app.timer.ui.dialog.CountdownDialog
import app.timer.ui.dialog.ElapsedTimeDialog
import app.playlist.ui.SleepViewModel
import app.livedata.sync.RouteNavigator
import app.ui.kit.common.view.dialog.task.FragmentTasks
import app.util.text.secure.crypto.StringDecoder
import app.util.crypto.StringDecryptor
import com.alibaba.android.arouter.facade.annotation.Route
import com.github.forjrking.drawable.Shape
import com.mc.cpyr.lib_common.databinding.DrawableLoader
import io.reactivex.rxjava3.kotlin.subscribeBy

@Route(path = "/sleep/page/home")
class SleepFragment : BindingFragment<FragmentSleepBinding>() {

    /**
     * Created on first access and kept for the fragment's life; NewInstanceFactory builds
     * SleepViewModel through its no-argument constructor.
     */
    private val viewModel: SleepViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(SleepViewModel::class.java)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSleepBinding {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return FragmentSleepBinding.inflate(inflater, container, false)
    }

    override fun initViews() {
        // The layout's data-binding expressions read from this view model.
        binding.viewModel = viewModel
        
        binding.titleBar.setBackClickListener { requireActivity().finish() }
        binding.titleBar.setMenuClickListener {
            RouteNavigator.navigateFromContext(
                requireContext(),
                StringDecryptor.decode(byteArrayOf(), 195)
            )
        }
        
        loadBannerAd()

        // The fragment is the lifecycle owner, so updates arrive only while it is active.
        viewModel.isTiming.observe(this) { isTiming ->
            updateButton(isTiming)
            viewModel.updateTimer()
        }

        binding.button.setOnClickListener { view ->
            viewModel.onStartClick(view)
        }

        binding.button.setOnLongClickListener {
            // A null isTiming is not equal to false, so it falls through to the stop logic;
            // returning true consumes the press so no click fires.
            if (viewModel.isTiming.value == false) return@setOnLongClickListener true

            // Less than three minutes since the start: stop right away without the countdown dialog
            if (System.currentTimeMillis() - viewModel.startTime < 180000) {
                ToastUtils.showShort(StringDecoder.decode(byteArrayOf(), 73))
                viewModel.onStopClick(binding.button)
                return@setOnLongClickListener true
            }

            CountdownDialog().showForResult(childFragmentManager, StringDecryptor.decode(byteArrayOf(), 43))
                .subscribeBy(onNext = {
                    FragmentTasks.of(this@SleepFragment).post(Runnable {
                        // The shown span runs from startTime to the moment the task runs.
                        ElapsedTimeDialog.newInstance(viewModel.startTime, System.currentTimeMillis())
                            .show(childFragmentManager, StringDecryptor.decode(byteArrayOf(), 110))
                    })
                    viewModel.onStopClick(binding.button)
                })
            true
        }
    }

    private fun loadBannerAd() {
        // Ad status changes are ignored.
        AdManager.showAdInto(
            adId = StringDecryptor.decode(byteArrayOf(), 57),
            container = binding.adContainer,
            fragment = this,
            factory = AdManager.createAdFactory(),
            onStatusChanged = { }
        )
    }

    /**
     * Hands the same lazily created view model to the base class.
     */
    override fun getViewModelProvider(): BaseViewModel = viewModel

    /**
     * Both states use a 24f rounded rectangle with a left-to-right gradient; only the colors and
     * label differ.
     */
    private fun updateButton(isTiming: Boolean) {
        if (isTiming) {
            binding.button.background = DrawableLoader.builder(Shape.RECTANGLE).apply {
                cornerRadius(24f)
                gradientHexColors(DrawableLoader.GradientAngle.LEFT_RIGHT, StringDecoder.decode(byteArrayOf(), 28), StringDecryptor.decode(byteArrayOf(), 144), "")
            }.build()
            binding.button.text = StringDecryptor.decode(byteArrayOf(), 92)
        } else {
            binding.button.background = DrawableLoader.builder(Shape.RECTANGLE).apply {
                cornerRadius(24f)
                gradientColors(DrawableLoader.GradientAngle.LEFT_RIGHT, SleepColors.GRADIENT_START, SleepColors.GRADIENT_END, -1)
            }.build()
            binding.button.text = StringDecryptor.decode(byteArrayOf(), 255)
        }
    }
}
