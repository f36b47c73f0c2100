/*
 * Carries sleep records, each a nullable timestamp and a mutable nullable value, as a Timestamped
 * payload.
 */
package app.info.model

import app.remote.json.Timestamped

data class SleepRecordList(
    val items: ArrayList<SleepRecord>
) : Timestamped() {


    override fun touch() {
        super.touch()
    }

    data class SleepRecord(
        val timestamp: Long?,
        var value: Long?,
    )
}
