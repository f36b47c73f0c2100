/*
 * Shows a reward dialog that reads an amount, a pop type, a request id and a mode flag from its
 * arguments, reports the popup, fills an ad slot and lays out its texts in a full or compact
 * state. In full state, the confirm button loads a rewarded ad. The ad's status callbacks set a
 * shared rewarded flag, and when the ad closes the fragment requests a balance update through
 * AppConfig. When that result arrives, the dialog switches to compact state. The close button, and
 * confirm in compact state, deliver -1 as the dialog result and dismiss the dialog.
 */
package app.ui.dialog

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import app.ads.model.AmountResponse
import app.anim.transition.SpanStyler
import app.common.ui.FragmentViewModel
import app.storage.popup.PopupReporter
import app.ui.binding2.RewardDialogBinding
import app.util.crypto.StringDecoder
import app.util.crypto.StringDecryptor
import com.dn.vi.app.scaffold.BtnInterfaceObserver
import com.dn.vi.app.scaffold.ReactiveFragmentResultObserver
import com.mc.cpyr.running.common.bank.AppConfig
import com.mc.cpyr.running.common.bank.GoldType
import com.mc.cpyr.running.common.gen.pop.PopType
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import ad.display.AdManager

class RewardPopFragment : ClearableDialogFragment<Int>() {

    companion object {

        init {
            StringDecoder.decode(byteArrayOf(), 172)
            StringDecoder.decode(byteArrayOf(), 252)
            StringDecryptor.decrypt2(byteArrayOf(), 128)
            StringDecryptor.decrypt2(byteArrayOf(), 199)
            StringDecryptor.decrypt2(byteArrayOf(), 208)
        }

        /**
         * Packs the four values into the arguments bundle. onActivityCreated treats a mode value
         * of 1 as compact and any other value, including the default 0, as full.
         */
        fun newInstance(
            reward: Int,
            requestId: String,
            type: String,
            params: Int = 0
        ) = RewardPopFragment().apply {
            arguments = Bundle().apply {
                putInt(StringDecryptor.decrypt2(byteArrayOf(), 47), reward)
                putInt(StringDecoder.decode(byteArrayOf(), 6), params)
                putString(StringDecryptor.decrypt2(byteArrayOf(), 226), type)
                putString(StringDecryptor.decrypt2(byteArrayOf(), 250), requestId)
            }
        }
    }

    /**
     * Set only by the REWARD status of the rewarded ad. ShowAdRunnable checks it when the ad
     * closes, so the balance update happens only if REWARD arrived before CLOSE.
     */
    private var rewarded = false

    private lateinit var binding: RewardDialogBinding
    /**
     * Read by ShowAdClickListener at click time, so it decides between loading an ad and
     * dismissing once a balance result has turned it true.
     */
    private var compact = false
    /**
     * Returned by shouldShowAd. Every assignment in this class sets it to false.
     */
    override var canDismiss = false
    /**
     * Cleared by clearViewCache; the null-safe call makes that a no-op while it is null.
     */
    private var viewCache13: java.util.HashMap<Any, Any>? = null

    /**
     * Receives ShowAdRunnable through observeResult when the rewarded ad closes.
     */
    private val rewardController = FragmentViewModel(this)
    /**
     * Stores the inflated binding in the lateinit field, so no code may touch binding before the
     * base class calls this.
     */
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?) =
        RewardDialogBinding.inflate(inflater, parent, false).also {
            binding = it
        }

    /**
     * 更新 界面布局
     */
    private fun applyState(reward: Int, compact: Boolean) {
        // Compact state removes rootView but only hides firstText, keeping its space, and
        // highlights the doubled amount. For example, reward 50 highlights "100" at size 39.
        if (compact) {
            binding.rootView.visibility = View.GONE
            binding.firstText.visibility = View.INVISIBLE
            binding.secondText.text = SpanStyler.instance.styleWord(
                StringDecoder.decode(byteArrayOf(), 23) + reward * 2 + StringDecoder.decode(byteArrayOf(), 106),
                (reward * 2).toString(), 39,
                Color.parseColor(StringDecryptor.decrypt2(byteArrayOf(), 33)),
                false
            )
            binding.thirdText.text = StringDecryptor.decrypt2(byteArrayOf(), 225)
            binding.thirdText.setCompoundDrawables(null, null, null, null)
            binding.thirdText.compoundDrawablePadding = 0
        } else {
            // The full branch leaves thirdText as it is. For reward 30, firstText carries 30 and
            // secondText highlights 60.
            binding.rootView.visibility = View.VISIBLE
            binding.firstText.visibility = View.VISIBLE
            binding.firstText.text = StringDecryptor.decrypt2(byteArrayOf(), 15) + reward + StringDecryptor.decrypt2(byteArrayOf(), 191)
            binding.secondText.text = SpanStyler.instance.styleWord(
                StringDecryptor.decrypt2(byteArrayOf(), 235) + reward * 2 + StringDecoder.decode(byteArrayOf(), 192),
                (reward * 2).toString(), 39,
                Color.parseColor(StringDecryptor.decrypt2(byteArrayOf(), 119)),
                false
            )
        }
    }

    /**
     * 界面初始化
     *
     * 读取参数，上报弹窗展示，加载广告并设置按钮点击
     */
    override fun onActivityCreated(saved: Bundle?) {
        super.onActivityCreated(saved)
        // Bundle.getInt also yields 0 for a missing key, so the reward is 0 without arguments.
        val reward = arguments?.getInt(StringDecoder.decode(byteArrayOf(), 149)) ?: 0
        val popTypeValue = arguments?.getString(StringDecoder.decode(byteArrayOf(), 226))
            ?: StringDecryptor.decrypt2(byteArrayOf(), 101)
        val compactMode = arguments?.getInt(StringDecryptor.decrypt2(byteArrayOf(), 109)) ?: 0
        // Unmatched strings map to PopType.EMPTY; the type is set before the show report is sent.
        val poPType = PopType.values().find { popTypeValue == it.goldType } ?: PopType.EMPTY
        PopupReporter.setPopType(poPType)
        PopupReporter.reportPopupE()
        compact = compactMode == 1
        applyState(reward, compact)
        // Compact mode keeps the dialog from being dismissable and from showing the ad through
        // shouldShowAd.
        if (compact) {
            canDismiss = false
        }
        // Without a stored id, the current time in milliseconds serves as the request id.
        val requestId = arguments?.getString(StringDecoder.decode(byteArrayOf(), 26))
            ?: System.currentTimeMillis().toString()
        // Falls back to GoldType.BUBBLE; this type is passed to the balance update.
        val rewardType = GoldType.values().find { it.value == popTypeValue } ?: GoldType.BUBBLE
        binding.closeButton.setOnClickListener {
            PopupReporter.reportPopupG()
            deliverResult(-1)
            // Allowing state loss avoids an exception if the click lands after the state was
            // saved.
            dismissAllowingStateLoss()
        }

        // ShowSuccessCallback reacts only to SHOW_SUCCESS of this embedded ad.
        AdManager.showAdInto(
            StringDecryptor.decrypt2(byteArrayOf(), 235),
            binding.frame, this, AdManager.createAdFactory(), ShowSuccessCallback
        )

        binding.confirmButton.setOnClickListener(ShowAdClickListener(rewardType, reward, requestId))
    }

    /**
     * 资源回收
     */
    override fun onDestroyView() {
        // The timer is cancelled before super while the button still exists, and the cache is
        // cleared afterwards.
        binding.closeButton.cancelTimer()
        super.onDestroyView()
        clearViewCache()
    }

    /**
     * 回调对象
     */
    override fun createResultObserver(): ReactiveFragmentResultObserver<Int> = BtnInterfaceObserver(this)

    /**
     * 是否显示广告
     */
    override fun shouldShowAd() = canDismiss


    override fun clearViewCache() {
        viewCache13?.clear()
    }

    /**
     * A single shared instance; every status other than SHOW_SUCCESS is ignored.
     */
    object ShowSuccessCallback : (AdStatus) -> Unit {

        /**
         * 广告展示成功的回调
         */
        override fun invoke(event: AdStatus) {
            if (event == AdStatus.SHOW_SUCCESS) {
                PopupReporter.reportPopupF()
            }
        }

    }

    /**
     * Inner so it can read compact and call deliverResult; it captures the type, amount and id
     * resolved in onActivityCreated.
     */
    inner class ShowAdClickListener(
        private val gType: GoldType,
        private val reward: Int,
        private val requestId: String
    ) : View.OnClickListener {

        /** 非精简模式下加载激励广告，否则直接关闭弹窗 **/
        override fun onClick(v: View) {
            if (!compact) {
                PopupReporter.reportPopupB()
                // A fresh AdStatusHandler is created for each click.
                AdManager.loadAd(
                    StringDecryptor.decrypt2(byteArrayOf(), 109),
                    childFragmentManager,
                    AdStatusHandler()
                )
            } else {
                deliverResult(-1)
                dismissAllowingStateLoss()
            }
        }

        /**
         * 处理激励广告的状态回调
         */
        private inner class AdStatusHandler : (AdStatus) -> Unit {
            /**
             * Statuses other than the four listed fall into the empty else branch.
             */
            override fun invoke(event: AdStatus) {
                when (event) {
                    AdStatus.REWARD -> rewarded = true
                    AdStatus.CLOSE -> rewardController.observeResult(ShowAdRunnable())
                    AdStatus.SHOW_SUCCESS -> PopupReporter.reportPopupD()
                    AdStatus.ERROR -> Log.i(
                        StringDecoder.decode(byteArrayOf(), 78),
                        StringDecryptor.decrypt2(byteArrayOf(), 224)
                    )
                    else -> {
                    }
                }
            }
            /**
             * 异步更新弹窗
             */
            private inner class ShowAdRunnable : Runnable {

                /**
                 * 已获得奖励时查询奖励结果，并观察结果更新界面
                 */
                override fun run() {
                    // If no REWARD status came before CLOSE, nothing happens and the dialog stays
                    // in full state.
                    if (rewarded) {
                        // requireContext throws if the fragment is no longer attached when the ad
                        // closes.
                        val context = requireContext()
                        // A null return skips observing. The fragment is the lifecycle owner, so
                        // the observer is removed when the fragment is destroyed.
                        AppConfig.updateBalance(
                            context, gType, reward.toString(), StringDecryptor.decrypt2(byteArrayOf(25), 40),
                            requestId
                        )?.observe(this@RewardPopFragment, AdResultObserver())
                    }
                }

                /**
                 * 异步更新弹窗
                 */
                private inner class AdResultObserver : Observer<AmountResponse?> {
                    /**
                     * 奖励结果返回后切换为精简模式并刷新界面
                     */
                    override fun onChanged(value: AmountResponse?) {
                        // Runs for every emitted value, including null, then redraws the texts in
                        // compact state with the same reward.
                        PopupReporter.reportPopupA()
                        compact = true
                        canDismiss = false
                        applyState(reward, compact)
                    }
                }

            }

        }
    }

}
