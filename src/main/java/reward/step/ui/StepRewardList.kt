/*
 * Builds a step-reward list of at least five entries from a stored reward count and today's step
 * total. The step source is resolved once through the router and cached. Today's steps are read
 * from that source once and also cached. buildRewardList first adds one done entry per stored
 * count. It then fills the remaining slots with pending entries while steps are below each slot's
 * threshold, or with a claimable default otherwise.
 */
package reward.step.ui

import app.base.viewmodel.BaseViewModel
import app.coins.model.StepProvider
import app.navigation.Router
import app.util.crypto.StringDecoder
import app.util.crypto.StringDecryptor
import core.app.running.module.data.step.reward.RewardItem as UrlConfig
import com.mc.cpyr.running.common.bank.AppConfig
import com.mc.cpyr.running.common.bank.GoldType

class StepRewardList : BaseViewModel() {

    /**
     * Resolved on first access only, so later reads return the same provider or null.
     */
    val configLazy: Lazy<StepProvider?> = lazy(ConfigLoader)

    class EmptyHolder

    object ConfigLoader : () -> StepProvider? {
        override fun invoke(): StepProvider? {
            // Casting to a nullable type still throws if the router returns a non-null object of
            // another type.
            return Router.navigate(
                StringDecoder.decode(byteArrayOf(), 163)
            ) as StepProvider?
        }
    }

    fun getConfig(): StepProvider? = configLazy.value

    fun fetchCount(): Int? = AppConfig.getBalance(GoldType.STEP_REWARD)

    /**
     * A null count gives an empty list. For example, a count of 2 with 6000 steps gives done,
     * done, default, pending, pending.
     */
    fun buildRewardList(): List<UrlConfig> {
        val list = ArrayList<UrlConfig>()
        fetchCount()?.let {
            if (fetchCount()!! > 0) {
                // The range includes the count, but the break at i == count keeps the number of
                // done entries equal to the count.
                for (i in 0..fetchCount()!!) {
                    val c = fetchCount()
                    if (c != null && i == c) break
                    list.add(
                        UrlConfig(
                            UrlConfig.done(),
                            StringDecryptor.decrypt2(byteArrayOf(), 149)
                        )
                    )
                }

                // Five or more done entries are returned without padding, so the list can be
                // longer than five.
                if (list.size >= 5) return list
            }

            // This is reached only for a zero or negative count, so the padding loop then starts
            // at slot 1.
            if (list.size == 0) {
                list.add(createDefaultItem())
            }

            // Pad up to five entries; each slot unlocks below its step threshold, otherwise the default item is used
            for (k in list.size..4) {
                when (k) {
                    1 -> {
                        // Missing step data counts as zero, which keeps the slot pending.
                        val c = getStepCount() ?: 0
                        if (c < 2500) {
                            list.add(
                                UrlConfig(
                                    UrlConfig.pending(),
                                    StringDecryptor.decrypt2(byteArrayOf(), 181)
                                )
                            )
                            continue
                        }
                    }

                    2 -> {
                        val c = getStepCount() ?: 0
                        if (c < 5000) {
                            list.add(
                                UrlConfig(
                                    UrlConfig.pending(),
                                    StringDecoder.decode(byteArrayOf(), 181)
                                )
                            )
                            continue
                        }
                    }

                    3 -> {
                        val c = getStepCount() ?: 0
                        if (c < 7500) {
                            list.add(
                                UrlConfig(
                                    UrlConfig.pending(),
                                    StringDecoder.decode(byteArrayOf(), 74)
                                )
                            )
                            continue
                        }
                    }

                    4 -> {
                        val c = getStepCount() ?: 0
                        if (c < 10000) {
                            list.add(
                                UrlConfig(
                                    UrlConfig.pending(),
                                    StringDecryptor.decrypt2(byteArrayOf(), 131)
                                )
                            )
                            continue
                        }
                    }
                }

                // Reached when a slot's threshold is met.
                list.add(createDefaultItem())
            }
        }
        return list
    }

    fun createDefaultItem(): UrlConfig {
        return UrlConfig(
            UrlConfig.claimable(),
            StringDecoder.decode(byteArrayOf(), 137)
        )
    }

    fun getStepRewardGold(): Int? {
        // Null when no clock is stored for the step-reward type.
        return AppConfig.getClock(GoldType.STEP_REWARD)?.getHour()
    }

    /**
     * Evaluated once per instance, so later step changes do not show up in getStepCount.
     */
    val stepCountLazy: Lazy<Int?> = lazy {
        getConfig()?.getTodaySteps()?.value
    }

    fun getStepCount(): Int? = stepCountLazy.value

    fun setStepCount(stepCount: Int?) {}

    companion object {
        /**
         * Static entry point for Java callers that returns the same cached provider.
         */
        @JvmStatic
        fun unwrapConfig(rewardList: StepRewardList): StepProvider? {
            return rewardList.getConfig()
        }
    }
}
