/*
 * Decides a reward amount and kind, notifies a listener, then shows a matching dialog through one
 * lazily created RewardHelper. showReward and showDefaultReward both pick an amount range, set
 * awardType and then call dispatchReward. dispatchReward branches on that type: gold opens
 * RewardDialogFragment3 with the amount, and a gift bag opens CountdownAdDialog. Either path
 * reports back through listener.onAmount when the helper runs its callback. Builder only attaches
 * the listener before handing out the instance.
 */
package app.award.dialog

import androidx.fragment.app.FragmentActivity
import app.cache.debug.WeightedPicker
import app.game.progress.ProgressSource
import app.util.crypto.StringDecryptor
import com.mc.cpyr.lib_common.dialog.GameAwardType
import java.lang.ref.WeakReference
import ad.countdown.dialog.CountdownAdDialog
import ad.countdown.dialog.RewardDialogFragment3
import ad.countdown.dialog.RewardHelper
import app.game.reward.RewardCallback
import app.game.reward.RewardPresenter

class RewardDialog : RewardPresenter() {

    private var session: RewardHelper? = null
    var listener: RewardListener? = null
    /**
     * Starts as gold and changes only through updateAwardType; dispatchReward reads it to choose
     * the dialog.
     */
    private var awardType = GameAwardType.GOLD

    override fun currentAwardType(): GameAwardType = awardType

    override fun drawAmount(): Float {
        return ProgressSource.current().rollReward(false)
    }

    /**
     * True selects gold and false selects gift bag, so a failed condition still leads to the
     * gift-bag dialog.
     */
    fun updateAwardType(status: Boolean) {
        awardType = if (status) GameAwardType.GOLD else GameAwardType.GIFTBAG
    }

    fun showReward(activity: FragmentActivity, status: Boolean, count: Int) {
        observeRewards(createAmountPicker())
        val amount = if (status) {
            // 判断达到奖励的条件
            amountFor(count)
        } else {
            // 条件不成功，奖励 0
            0f
        }
        // Set before notifying and dispatching, so the listener and dispatchReward both see this
        // call's type.
        updateAwardType(status)
        listener?.onAward(amount, count, currentAwardType())
        dispatchReward(amount, activity)
    }

    /**
     * 按权重随机选出奖励区间
     */
    fun createAmountPicker(): WeightedPicker.WeightedItem<IntRange> {
        // Three ranges with weights 80, 20 and 25, 125 in total; the first two ranges overlap
        // between 30 and 50.
        val diePicker = WeightedPicker<IntRange>()
        diePicker.add(WeightedPicker.WeightedItem(IntRange(20, 50)), 80)
        diePicker.add(WeightedPicker.WeightedItem(IntRange(30, 70)), 20)
        diePicker.add(WeightedPicker.WeightedItem(IntRange(150, 200)), 25)
        return diePicker.pickItem()
    }

    fun showDefaultReward(activity: FragmentActivity) {
        val amount = createAmountPicker()
        observeRewards(amount)
        val defaultAmount = drawAmount()
        // 默认奖励按金币发放
        updateAwardType(true)
        dispatchReward(defaultAmount, activity)
    }

    fun dispatchReward(amount: Float, activity: FragmentActivity) {
        // Returns without showing anything if the activity reference is already gone.
        val weakActivity = WeakReference(activity).get() ?: return
        // Built once from the first activity passed in and reused on later calls.
        if (session == null) session = RewardHelper(weakActivity)
        when (currentAwardType()) {
            GameAwardType.GOLD -> {
                session?.let { dialog ->
                    val newInstance = RewardDialogFragment3.newInstance(amount)

                    val fragmentManager = weakActivity.supportFragmentManager
                    dialog.requestReward(
                        newInstance,
                        fragmentManager,
                        StringDecryptor.decrypt(byteArrayOf(), 11)
                    ) {
                        // Runs only when the helper invokes the callback, and passes the amount
                        // chosen before the dialog opened.
                        listener?.onAmount(amount)
                    }
                }
            }

            GameAwardType.GIFTBAG -> {
                session?.let { dialog ->
                    val newInstance = CountdownAdDialog.newInstance()
                    val fragmentManager = weakActivity.supportFragmentManager
                    dialog.requestReward(
                        newInstance,
                        fragmentManager,
                        StringDecryptor.decrypt(byteArrayOf(), 205)
                    ) {
                        listener?.onAmount(amount)
                    }
                }
            }

            else -> {
            }
        }
    }

    /**
     * A step of zero or below yields 0f; for example, step 3 returns drawAmount() and step 0
     * returns 0f.
     */
    fun amountFor(step: Int): Float {
        if (step <= 0) return 0f
        return drawAmount()
    }


    interface RewardListener : RewardCallback {

        fun onAmount(amount: Float)
    }

    class Builder {

        /**
         * One dialog per Builder, so build() returns the same instance each time it is called.
         */
        private val dialog = RewardDialog()

        fun setListener(listener: RewardListener): Builder {
            dialog.listener = listener
            return this
        }

        fun build(): RewardDialog {
            return dialog
        }
    }

}
