package app.mall.feature.goods.shop

import cn.mtjandroidkc.plpctseasy.R

/** Item layouts of the exercise history list (ui.goods.adapter.GoodsMultiItemAdapter). */
object ItemTypes {
    val goodsItem: Int get() = R.layout.goods_item
    val detailTitle: Int get() = R.layout.item_goods_detail_title
    val detailKeyValue: Int get() = R.layout.item_goods_detail_key_value
    val detailFooter: Int get() = R.layout.item_goods_detail_footer
}
