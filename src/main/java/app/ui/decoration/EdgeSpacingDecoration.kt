/*
 * Supplies RecyclerView item offsets for plain linear lists: a gap of spacing between items, and
 * an edge value at the first and last item, which is edgeOffset, or spacing when edgeOffset is -1.
 * Vertical lists always get the edge values, while horizontal lists get them only when includeEdge
 * is true.
 */
package app.ui.decoration

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 安全 index 边距控制
 */
class EdgeSpacingDecoration constructor(
    // spacing always follow orientation
    val orientation: Int,
    /** gap 间距 */
    val spacing: Int,
    /** edge spacing, -1 falls back to [spacing] */
    val edgeOffset: Int = -1,
    /** 是否在 padding 区应用 */
    val includeEdge: Boolean = false,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val layoutManager = parent.layoutManager
        val lastItemIndex = state.itemCount - 1
        // Returns -1 for a view without a layout position; such views keep the offsets that super
        // left.
        val layoutIndex = parent.getChildLayoutPosition(view)
        if (layoutIndex == -1) {
            return
        }
        // GridLayoutManager extends LinearLayoutManager, so it is excluded here; grid and other
        // managers get no offsets.
        if (layoutManager is LinearLayoutManager && layoutManager !is GridLayoutManager) {
            if (orientation == RecyclerView.VERTICAL) {
                // Indexing sets left, top, right and bottom through Rect.set. For example, with
                // spacing 8 and three items: item 0 gets top 8 and bottom 8, and items 1 and 2 get
                // bottom 8.
                outRect[0, 0, 0] = spacing
                if (layoutIndex == lastItemIndex) {
                    outRect[0, 0, 0] = if (edgeOffset == -1) spacing else edgeOffset
                } else if (layoutIndex == 0) {
                    outRect[0, if (edgeOffset == -1) spacing else edgeOffset, 0] = spacing
                } else {
                    outRect[0, 0, 0] = spacing
                }
            } else {
                // Checked before index 0, so a single-item list takes the last-item branch.
                if (layoutIndex == lastItemIndex) {
                    if (includeEdge) {
                        outRect[0, 0, if (edgeOffset == -1) spacing else edgeOffset] = 0
                    } else {
                        outRect[0, 0, 0] = 0
                    }
                } else if (layoutIndex == 0 && includeEdge) {
                    outRect[if (edgeOffset == -1) spacing else edgeOffset, 0, spacing] = 0
                } else {
                    outRect[0, 0, spacing] = 0
                }
            }

        }

    }

}
