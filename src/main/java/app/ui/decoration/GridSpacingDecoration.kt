/*
 * Spaces GridLayoutManager cells so that each column gap equals spacing and, with includeEdge,
 * each outer edge does too. Every gap is split across the two neighbouring cells.
 */
package app.ui.decoration

import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 *
 * @note 横向和竖直向使用同一个 spacing
 * */
class GridSpacingDecoration(
    /** 网格布局中, 间距 */
    var spacing: Int,
) : RecyclerView.ItemDecoration() {

    private var paint: Paint? = null

    //是否包含边缘间距
    private var includeEdge = true


    init {
        initPaint()
    }


    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        // A non-null layout manager of any other type makes this cast throw.
        val layoutManager = parent.layoutManager as GridLayoutManager?
        if (layoutManager != null) {
            // 列数
            val spanCount = layoutManager.spanCount
            val column = parent.getChildLayoutPosition(view)
            // Assumes each item takes one span; the position modulo the span count gives its
            // column.
            val itemColumn = (column) % spanCount

            if (includeEdge) {
                // 是否给布局左右加空白
                outRect.left = spacing - itemColumn * spacing / spanCount
                outRect.right = (itemColumn + 1) * spacing / spanCount

                // Only the first row gets a top offset; the bottom offsets supply the row gaps.
                if (column < spanCount) {
                    outRect.top = spacing
                }
                outRect.bottom = spacing

            } else {

                outRect.left = itemColumn * spacing / spanCount
                outRect.right = spacing - (itemColumn + 1) * spacing / spanCount

                if (column >= spanCount) {
                    outRect.top = spacing
                }
            }

        }
    }

    /**
     * 初始化画笔
     */
    private fun initPaint() {
        paint = Paint()
        paint?.color = Color.WHITE
        paint?.alpha = 153
        paint?.style = Paint.Style.FILL
    }
}
