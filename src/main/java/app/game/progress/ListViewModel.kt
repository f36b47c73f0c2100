package app.game.progress

/** Reward tiers: the amount range of each tier, and the tier a progress score falls in. */
interface ListViewModel {
    fun getTierList(): MutableList<IntRange>

    fun scoreToTier(scoreFloat: Float): Int

    /** How many rolls one reward is made of at [progress]; one unless a tier says otherwise. */
    fun stepCountFor(progress: Float): Int = 1
}
