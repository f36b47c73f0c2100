package app.main.core.feature.tasks

import cn.mtjandroidkc.plpctseasy.R

/** Layouts of the task rows (app/ui/state/holder binders). */
object LayoutIds {
    val detailItemLayout: Int get() = R.layout.task_detail_item
    val billItemLayout: Int get() = R.layout.task_bill_item
}
