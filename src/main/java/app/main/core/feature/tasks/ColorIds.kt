package app.main.core.feature.tasks

import cn.mtjandroidkc.plpctseasy.R

/** Text colours of a task row (app.ui.state.holder.DetailItemBinder): done, selected, other. */
object ColorIds {
    val colorCompleted: Int get() = R.color.task_completed
    val colorSelected: Int get() = R.color.task_selected
    val colorDefault: Int get() = R.color.task_default
}
