/*
 * Adds gaps only for a plain LinearLayoutManager: vertical lists get bottom spacing per row plus
 * top spacing on the first, horizontal lists get right spacing, and the last row gets none; other
 * managers keep default offsets.
 */
package app.ui.adapter2

import androidx.recyclerview.widget.RecyclerView

/**
 * 列表项间距装饰类
 * 用于控制 RecyclerView 列表项之间的间距
 * 支持线性布局的水平和垂直方向间距设置
 */
class SpacingDecoration
/**
 * 构造函数
 * 
 * @param spanCount 列数
 * @param orientation 布局方向（垂直或水平）
 * @param spacing 间距大小（像素）
 */
constructor(@androidx.annotation.IntRange(from = 1) private val spanCount: Int = 1, private val orientation: Int = RecyclerView.VERTICAL, private val spacing: Int = 2) : RecyclerView.ItemDecoration() {
    /**
     * 获取列表项的偏移量
     * 
     * @param outRect 输出偏移矩形
     * @param view 当前视图
     * @param parent RecyclerView 实例
     * @param state RecyclerView 状态
     */
    public override fun getItemOffsets(outRect: android.graphics.Rect, view: android.view.View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val layoutManager = parent.layoutManager
        // Last item's index, e.g. 5 items gives 4.
        val itemCount = state.itemCount - 1
        val currentItemPosition = parent.getChildLayoutPosition(view)
        if (currentItemPosition == RecyclerView.NO_POSITION) {
            return
        }
        // GridLayoutManager extends LinearLayoutManager, so it is excluded explicitly.
        if (layoutManager !is androidx.recyclerview.widget.LinearLayoutManager || layoutManager is androidx.recyclerview.widget.GridLayoutManager) {
            return
        }
        if (orientation == RecyclerView.VERTICAL) {
            // Rect index assignment calls set(left, top, right, bottom), so this means bottom =
            // spacing, all else 0.
            outRect[0, 0, 0] = spacing
            when (currentItemPosition) {
                // Checked before 0, so a lone item gets no offsets.
                itemCount -> outRect[0, 0, 0] = 0
                0 -> {
                    outRect[0, spacing, 0] = spacing
                }

                else -> {
                    outRect[0, 0, 0] = spacing
                }
            }
        } else {
            if (currentItemPosition == itemCount) {
                outRect[0, 0, 0] = 0
            } else {
                // Sets right to spacing, the rest to 0.
                outRect[0, 0, spacing] = 0
            }
        }
    }
}
