package app.pipe.core.web

import cn.mtjandroidkc.plpctseasy.R

/** Layouts of the web page activity. */
object ListViewModel {
    val pageLayout: Int
        get() = R.layout.activity_web_page
}
