package app.pipe.core.web

import cn.mtjandroidkc.plpctseasy.R

/** View ids of the web page activity: the page's content and its toolbar containers. */
object RouteEntry {
    val firstContainer: Int
        get() = R.id.web_page_content

    val secondContainer: Int
        get() = R.id.web_page_toolbar
}
