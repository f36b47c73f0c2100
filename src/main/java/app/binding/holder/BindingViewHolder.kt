package app.binding.holder

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.databinding.DataBindingUtil

/**
 * DataBinding ViewHolder基类
 * 
 * 持有 itemView 对应的 DataBinding 实例。
 * 
 * @param T 数据类型
 * @param DB DataBinding 类型
 */
abstract class BindingViewHolder<T, DB : ViewDataBinding>(view: View) : BaseViewHolder2<T>(view) {
    
    /**
     * DataBinding 实例
     */
    val binding: DB = DataBindingUtil.bind<DB>(view)!!
    
    /**
     * 绑定数据
     */
    override fun bind(data: T) {
        bindItem(data)
        binding.executePendingBindings()
    }
    
    /**
     * 子类实现具体的数据绑定逻辑
     */
    abstract fun bindItem(data: T)
}
