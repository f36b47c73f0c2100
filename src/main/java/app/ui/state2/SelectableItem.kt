/*
 * Pairs a TaskItem with a mutable flag that binders read.
 */
package app.ui.state2

import app.ad.params.TaskItem

data class SelectableItem(val item: TaskItem, var selected: Boolean)
