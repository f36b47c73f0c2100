/*
 * Holds a step count, its goal, a Long date and a mutable achieved flag.
 */
package app.steps.model

data class StepRecord(
    var achieved: Boolean,
    val goal: Int,
    val steps: Int,
    val date: Long
)
