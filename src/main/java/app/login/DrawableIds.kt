package app.login

import cn.mtjandroidkc.plpctseasy.R

/** Icons of the RPG mine menu's rows (app.login.viewmodel.ItemState). */
object DrawableIds {
    val icDeviceId: Int get() = R.drawable.rpg_ic_device_id
    val icReportInfo: Int get() = R.drawable.rpg_ic_report_info
    val icReportError: Int get() = R.drawable.rpg_ic_report_error
}
