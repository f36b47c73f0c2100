/*
 * Bundles a level, a count, two PrizeInfo values, a label and two mutable lists; equality compares
 * list contents.
 */
package app.feed.model

import app.award.model.PrizeInfo

data class SessionReport(
    val level: Int,
    val count: Int,
    val source: PrizeInfo,
    val target: PrizeInfo,
    val label: String,
    val entries: MutableList<FeedItem>,
    val items: MutableList<TaskSpec>,
)
