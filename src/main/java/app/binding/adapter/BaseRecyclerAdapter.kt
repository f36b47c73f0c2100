/*
 * Builds item views for a multitype list from one layout id and attaches click and long-click
 * handlers to them. onCreateViewHolder inflates the layout, gets a holder from the subclass's
 * createViewHolder, then calls bindClickListeners, which wires only the listeners set at that
 * moment. onBindViewHolder just hands the item to holder.bind. So listeners and childIds must be
 * set before holders are created, and handlers read the holder's position when clicked, not when
 * bound.
 */
package app.binding.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.binding.adapter.ChildClickListener
import app.binding.adapter.ChildLongClickListener
import app.binding.adapter.ItemClickListener
import app.binding.adapter.ItemLongClickListener
import app.binding.holder.BaseViewHolder2
import com.drakeet.multitype.ItemViewBinder
import app.util.crypto.ByteStringDecoder
import app.util.crypto.StringDecryptor
import app.view.ViewFinder

/**
 * 基础 RecyclerView Adapter 抽象类
 * 
 * 按布局 id 创建 ViewHolder，并为其绑定项与子 view 的点击、长按监听器
 */
abstract class BaseRecyclerAdapter<T, VH : BaseViewHolder2<T>>(
    @LayoutRes val layoutId: Int
) : ItemViewBinder<T, VH>() {
    
    /**
     * 需要绑定监听器的子 view id 列表
     */
    val childIds: LinkedHashSet<Int> = LinkedHashSet()
    
    /**
     * 子项点击监听器
     */
    var childClickListener: ChildClickListener? = null
        set(value) {
            // Only stores the listener and rebinds nothing, so holders already created keep the
            // handlers they got earlier.
            field = value
        }
    
    /**
     * 子项长按监听器
     */
    var childLongClickListener: ChildLongClickListener? = null
        set(value) {
            field = value
        }
    
    /**
     * 项点击监听器
     */
    private var itemClickListener: ItemClickListener? = null
    
    /**
     * 项长按监听器
     */
    var itemLongClickListener: ItemLongClickListener? = null
        set(value) {
            field = value
        }
    
    /**
     * 设置项点击监听器
     */
    fun setItemClickListener(listener: ItemClickListener) {
        this.itemClickListener = listener
    }
    
    /**
     * 绑定点击监听器
     */
    fun bindClickListeners(holder : VH)
    {
        // 绑定子项点击监听器
        childClickListener?.let { listener ->
            for (childId in childIds) {
                // Ids in childIds that are absent from this layout give null and are skipped
                // without error.
                val childView = ViewFinder.findView(holder.itemView, childId)
                childView?.let {
                    // Forces clickability in both the click and long-click loops, so a child id
                    // listed for either listener becomes clickable.
                    if (!it.isClickable) {
                        it.isClickable = true
                    }
                    it.setOnClickListener { view ->
                        val ownerAdapter = adapter
                        // The position is read at click time; after the holder leaves the list it
                        // can be RecyclerView.NO_POSITION (-1).
                        listener.onChildClick(ownerAdapter, view, holder.adapterPosition)
                    }
                }
            }
        }
        
        // 绑定子项长按监听器
        childLongClickListener?.let { listener ->
            for (childId in childIds) {
                val childView = ViewFinder.findView(holder.itemView, childId)
                childView?.let {
                    if (!it.isClickable) {
                        it.isClickable = true
                    }
                    it.setOnLongClickListener { view ->
                        val ownerAdapter = adapter
                        listener.onChildLongClick(ownerAdapter, view, holder.adapterPosition)
                    }
                }
            }
        }
        
        // 绑定项点击监听器
        itemClickListener?.let { listener ->
            holder.itemView.setOnClickListener { view ->
                val ownerAdapter = adapter
                listener.onItemClick(ownerAdapter, view, holder.adapterPosition)
            }
        }
        
        // 绑定项长按监听器
        itemLongClickListener?.let { listener ->
            holder.itemView.setOnLongClickListener { view ->
                val ownerAdapter = adapter
                listener.onItemLongClick(ownerAdapter, view, holder.adapterPosition)
            }
        }
    }
    
    /**
     * Listener wiring is not repeated here; it happens once per holder in onCreateViewHolder.
     */
    override fun onBindViewHolder(holder: VH, item: T) {
        holder.bind(item)
    }
    
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): VH {
        Log.i(
            StringDecryptor.decrypt2(byteArrayOf(), 201),
            ByteStringDecoder.decode(byteArrayOf(), 77)
        )
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        val view = inflater.inflate(layoutId, parent, false)
        // Binding right after creation means each recycled holder keeps its handlers across
        // rebinds.
        return createViewHolder(view).apply {
            bindClickListeners(this)
        }
    }
    
    /**
     * 创建 ViewHolder（子类实现）
     */
    abstract fun createViewHolder(view: View): VH
}
