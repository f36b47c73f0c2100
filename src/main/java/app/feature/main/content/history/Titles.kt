package app.feature.main.content.history

import cn.mtjandroidkc.plpctseasy.R

/** The pictures of the seven daily exercise items (Playlist.Group.Item.index, shown by GoodsAdapter). */
object Titles {
    val ITEM_1: Int get() = R.drawable.movement_item_1
    val ITEM_2: Int get() = R.drawable.movement_item_2
    val ITEM_3: Int get() = R.drawable.movement_item_3
    val ITEM_4: Int get() = R.drawable.movement_item_4
    val ITEM_5: Int get() = R.drawable.movement_item_5
    val ITEM_6: Int get() = R.drawable.movement_item_6
    val ITEM_7: Int get() = R.drawable.movement_item_7
}
