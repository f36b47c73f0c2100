package core.app.running.module.data.step.reward

/** One tier of the step-reward page: its [status] (claimed, claimable or still locked) and its [label]. */
class RewardItem(var status: Int, val label: String) {

    companion object {
        private const val DONE = 0
        private const val CLAIMABLE = 1
        private const val PENDING = 2

        /** Claimed today. */
        fun done() = DONE

        /** Reached and not claimed yet. */
        fun claimable() = CLAIMABLE

        /** Not reached yet. */
        fun pending() = PENDING
    }
}
