/*
 * Contract for reporting errors and tracking named events with string parameters.
 */
package app.navigation

interface Tracker {
    fun report(errorMessage: String)
    fun track(event: String, params: Map<String, String>)
}
