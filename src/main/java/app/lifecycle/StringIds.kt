package app.lifecycle

import cn.mtjandroidkc.plpctseasy.R

/** String resources of the consent sheet (app.dialog.LinkText). */
object StringIds {
    /** The consent text; the sheet's content view shows it too. */
    val SUMMARY_TEXT: Int = R.string.sheet_summary
}
