package app.mall.feature.goods.shop

import cn.mtjandroidkc.plpctseasy.R

/** View ids of the exercise history rows. */
object ViewIds {
    val actionButton: Int get() = R.id.action_button
    val titleText: Int get() = R.id.title_text
    val keyText: Int get() = R.id.key_text
    val valueText: Int get() = R.id.value_text
}
