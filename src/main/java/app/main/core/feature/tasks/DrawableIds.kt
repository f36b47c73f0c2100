package app.main.core.feature.tasks

import cn.mtjandroidkc.plpctseasy.R

/** Backgrounds of a task row (app.ui.state.holder.DetailItemBinder): done, selected, other. */
object DrawableIds {
    val drawableCompleted: Int get() = R.drawable.task_completed
    val drawableSelected: Int get() = R.drawable.task_selected
    val drawableDefault: Int get() = R.drawable.task_default
}
