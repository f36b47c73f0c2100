package app.game.progress

/** The reward dialogs' session: the multiplier a reward is shown with and the gold rewarded so far. */
object RewardConfig {

    val session = Session()

    class Session {
        var multiplier: Int = 1

        var gold: Float = 0f
            private set

        fun addGold(amount: Float) {
            gold += amount
        }
    }
}
