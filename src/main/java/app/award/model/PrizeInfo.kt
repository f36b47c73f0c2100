/*
 * Holds one prize's code, name, icon, link and description; timestamp and extra stay private.
 */
package app.award.model

data class PrizeInfo(
    private val timestamp: Long,
    val code: String,
    val prizeName: String,
    val prizeIcon: String,
    val prizeUrl: String,
    val prizeDesc: String,
    private val extra: String?
)
