/*
 * Describes one list row; ItemAdapter uses position as a drawable resource id.
 */
package app.prefs.item

data class ActionItem(val position: Int, val title: String, val detail: String?, val action: Runnable)
