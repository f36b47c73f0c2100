package app.core.biz.common.data.reward.config

/** The reward shown by the rallavel card dialog: the last [amount] (yuan) handed to it. */
class RewardConfig private constructor() {

    var amount: Float = 0f

    companion object {
        private val holder by lazy { RewardConfig() }

        /** The shared reward config. */
        @JvmStatic
        fun config(): RewardConfig = holder
    }
}
