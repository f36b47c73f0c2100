/*
 * Holds a challenge's enabled flag, current and total counts, creation time in milliseconds, and
 * per-level progress items.
 */
package app.challenge.model

data class ChallengeState(
    var enabled: Boolean = true,
    val current: Int = 30,
    var total: Int = 30,
    val timestamp: Long = System.currentTimeMillis(),
    val items: List<ChallengeItem>
) {
    data class ChallengeItem(
        val level: Int,
        var current: Int,
        val target: Int,
        var completed: Boolean
    )
}
