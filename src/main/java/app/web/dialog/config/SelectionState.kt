package app.web.dialog.config

import com.chad.library.adapter.base.entity.MultiItemEntity

/** A row of the reward ranking (app.rank.ui.RankAdapter): its type (1 top rank, 2 rank) and whether it is the user's. */
data class SelectionState(override val itemType: Int, val isChecked: Boolean = false) : MultiItemEntity
