package app.binding.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 可绑定数据项的 ViewHolder 基类
 */
abstract class BaseViewHolder2<T>(view: View) : RecyclerView.ViewHolder(view){
    
    /**
     * 绑定数据项
     */
    abstract fun bind(item: T)
}
