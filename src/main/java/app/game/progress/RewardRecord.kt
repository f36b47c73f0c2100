/*
 * Data holder for a reward's nullable title, subtitle, description and level.
 */
package app.game.progress

import app.remote.json.Timestamped

data class RewardRecord(
    var title: String?,
    var subtitle: String?,
    var description: String?,
    var level: Int?,
) :
    Timestamped()
