package app.feature.main.content.history

/** Indexes of the seven daily exercise items (Playlist.Group.Item.index). */
object Titles {
    const val ITEM_1 = 0
    const val ITEM_2 = 1
    const val ITEM_3 = 2
    const val ITEM_4 = 3
    const val ITEM_5 = 4
    const val ITEM_6 = 5
    const val ITEM_7 = 6
}
