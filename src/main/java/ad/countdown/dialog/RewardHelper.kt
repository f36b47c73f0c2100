/*
 * Checks a feature flag and then launches a reward dialog on behalf of a lifecycle host. When
 * autoUpdateEnabled is off, requestReward logs, shows the reward_unavailable message and stops.
 * Otherwise it packs the dialog, fragment manager, ad unit id and callback into a
 * RewardLaunchTask. It then hands that task to a FragmentViewModel built from the same host.
 */
package ad.countdown.dialog

import android.app.Application
import com.app.ad.countdown.R
import app.anim.transition.ViewReporter
import com.keep.alive.work.scheduler.autoUpdateEnabled
import app.cache.util.AppContextHolder
import app.common.ui.FragmentViewModel
import app.base.dialog.BaseBindingDialogFragment
import app.base.log.Logger
import app.util.crypto.StringDecryptor
import io.reactivex.rxjava3.functions.Consumer
import androidx.lifecycle.LifecycleOwner
import androidx.fragment.app.FragmentManager

/**
 * 使用方法
 * 1 初始化     rewardHelper = RewardHelper(host)
 * 2 调用显示   rewardHelper.requestReward(dialog, context, adUnitId, onReward)
 *
 */
class RewardHelper constructor(host: LifecycleOwner) {

    /**
     * Used only to resolve the unavailable message string.
     */
    private var application: Application = AppContextHolder.ToastConfig.getApplication()

    //fragment 操作活动宿主
    private var host: LifecycleOwner = host

    // 操作记录
    private var session: FragmentViewModel = FragmentViewModel(host)

    /**
     * 显示激励
     */
    fun requestReward(
        dialog: BaseBindingDialogFragment,
        context: FragmentManager,
        adUnitId: String,
        onReward: (Int) -> Unit
    ) {
        if (!autoUpdateEnabled) {
            logger.log(StringDecryptor.decrypt(byteArrayOf(), 96))
            ViewReporter.report(
                application.getString(R.string.reward_unavailable)
            )
            return
        }

        // The task is passed to the session rather than run here, so when it runs depends on
        // FragmentViewModel.
        session.execute(RewardLaunchTask(dialog, context, adUnitId, onReward))
    }

    /**
     * 显示弹窗并回传结果
     */
    class RewardLaunchTask internal constructor(
        private val dialog: BaseBindingDialogFragment,
        private val context: FragmentManager,
        private val adUnitId: String,
        private val onReward: (Int) -> Unit
    ) : Runnable {
        /**
         * Shows the dialog through showForResult and forwards every result code it emits to
         * onReward.
         */
        override fun run() {
            // 显示
            val dialogHelper = dialog.showForResult(context, adUnitId)
            dialogHelper.subscribe {
                onReward(it)
            }
        }
    }

    companion object {
        /**
         * The getter calls Logger.channel on each access instead of keeping one channel in a
         * field.
         */
        private val logger: Logger.LoggerChannel
            get() {
                return Logger.channel(StringDecryptor.decrypt(byteArrayOf(), 67))
            }
    }

}
