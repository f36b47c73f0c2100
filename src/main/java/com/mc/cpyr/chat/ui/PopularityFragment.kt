/*
 * Shows a popularity count and description, and lets the user watch a reward ad and then run a
 * countdown. In initViews the view model's state is loaded and observed. Until an enabled state
 * arrives, a random placeholder count is shown. Clicking the countdown view or the action text
 * loads the award ad. When that ad reports CLOSE, startCountdownAnimation runs, and the end of the
 * animation calls resetState on the view model. An enabled state goes through bindPopularityData,
 * which disables both click targets.
 */
package com.mc.cpyr.chat.ui

import android.animation.Animator
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.util.Log
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.ad.nativead.model.AdResult
import ad.state.model.AdSlotInfo
import app.livedata.sync.AwardAdManager
import app.ui.base3.BaseFragment
import app.analytics.EventTracker
import app.chat.module.core.R
import app.chat.module.core.TextStyle
import app.home.viewmodel.FloatStateHolder
import app.home.viewmodel.Metrics
import app.home.viewmodel.RewardStateManager
import app.chat.module.core.databinding.PopularityBinding
import app.security.text.decode.cipher.StringDecoder
import app.util.crypto.StringDecryptor
import com.alibaba.android.arouter.facade.annotation.Route
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import common.widget.ext.background
import common.widget.ext.color
import common.widget.ext.textStyle
import kotlin.random.Random

/**
 * @Description 人气值 Fragment
 */
@Route(path = "/chat/fragment/popularity")
class PopularityFragment : BaseFragment<PopularityBinding, RewardStateManager>() {

    /**
     * Exposed as a plain Java field through JvmField; in this class it is only read, for the log
     * line in initViews.
     */
    @JvmField
    var popularity: Float = 0f


    override fun getLayoutId(): Int = R.layout.fragment_popularity


    /**
     * Scoped to this fragment, so the state does not outlive it.
     */
    override fun createViewModel(): RewardStateManager {
        return ViewModelProvider(this).get(RewardStateManager::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initViews() {

        // 埋点
        EventTracker.trackHelp()

        viewModel.loadOrCreateState()
        viewModel.stateLiveData.observe(this, Observer {
            // States that are not enabled are ignored, so the placeholder count and clickable
            // controls stay as they are.
            if (it.enabled) {
                bindPopularityData(it)
            }
        })

        // nextInt(20, 40) returns 20..39, so the placeholder is 220..259; for example 25 gives
        // 225.
        val spannable =
            SpannableString(getString(R.string.popularity_count, Random.nextInt(20, 40) + 200))
        // Only the final character of the formatted text gets the 40 px size; the rest keeps the
        // view's size.
        spannable.setSpan(
            AbsoluteSizeSpan(40),
            spannable.length - 1,
            spannable.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.countText.text = spannable


        Log.e(
            StringDecoder.decode(ByteArray(0), 202),
            StringDecoder.decode(ByteArray(0), 26) + popularity
        )
        binding.countdownView.setOnClickListener {
            // 埋点
            EventTracker.trackClose()
            // Same action as the action text below, so either control starts the ad flow.
            observeAdStatus()

        }
        binding.actionText.setOnClickListener {
            // 埋点
            EventTracker.trackClose()
            observeAdStatus()
        }

        binding.closeButton.setOnClickListener {
            // Finishes the host activity, not just this fragment.
            requireActivity().finish()
        }


    }

    override fun observeLiveData() {

        // Each value rewrites the description; bindPopularityData also writes descriptionText, so
        // whichever runs last decides the text.
        FloatStateHolder.floatState.observe(this, Observer {

            binding.descriptionText.text = Html.fromHtml(
                getString(
                    R.string.popularity_progress_desc, it,
                    StringDecoder.decode(ByteArray(0), 69)
                )
            )

        })

    }

    /**
     * 监听广告加载状态
     */
    fun observeAdStatus() {

        // Every status other than CLOSE is ignored, so the countdown starts only after the ad is
        // closed.
        AwardAdManager.loadAwardAd(
            childFragmentManager,
            { t: AdResult<AdSlotInfo> ->
                when (t.status) {
                    AdStatus.CLOSE -> {
                        startCountdownAnimation()
                    }
                    else -> {}
                }
            },
        )

    }


    /**
     * Disabling both controls stops further clicks from loading another ad once enabled data is
     * bound.
     */
    fun bindPopularityData(it: Metrics) {
        binding.actionText.text = StringDecryptor.decrypt2(ByteArray(0), 36)
        binding.actionText.color(Color.parseColor(StringDecoder.decode(ByteArray(0), 110)))
        binding.actionText.textStyle(TextStyle.EMPHASIS)
        binding.actionText.isEnabled = false
        binding.countdownView.isEnabled = false


        // Same last-character sizing as the placeholder, applied to the real count.
        val spannable = SpannableString(getString(R.string.popularity_count, it.count))
        spannable.setSpan(
            AbsoluteSizeSpan(40),
            spannable.length - 1,
            spannable.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.countText.text = spannable


        binding.descriptionText.text =
            Html.fromHtml(
                getString(
                    R.string.popularity_ratio_desc, it.ratio,
                    StringDecoder.decode(ByteArray(0), 25)
                )
            )

    }


    fun startCountdownAnimation() {

        binding.actionText.background(0)

        binding.actionText.text = StringDecoder.decode(ByteArray(0), 52)

        // 开始倒计时动画
        binding.countdownView.start()

        // 倒计时结束监听
        binding.countdownView.addAnimatorListener(object : Animator.AnimatorListener {
            // Resetting here sends a new state to the observer registered in initViews, which
            // rebinds only if that state is enabled.
            override fun onAnimationEnd(animation: Animator) {
                viewModel.resetState()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }
        })
    }


    override fun onDestroyView() {
        super.onDestroyView()

    }


}
