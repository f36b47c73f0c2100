package app.feature.main.info.content

import cn.mtjandroidkc.plpctseasy.R

/** View ids of the sleep history rows. */
object ViewIds {
    val tvContent: Int get() = R.id.tv_content
    val tvTitle: Int get() = R.id.tv_title
    val tvDescription: Int get() = R.id.tv_description
}
