// Stand-in for com.github.CymChad:BaseRecyclerViewAdapterHelper 3.x (not on Maven Central), written
// from the project's callers: a RecyclerView adapter over a list of items, one item layout (or one a
// view type), convert() to bind, setList() to replace the items, addData/setData, the load-more module, a footer after them, item and child click listeners, the attached RecyclerView's context.
package com.chad.library.adapter.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.lang.reflect.ParameterizedType

abstract class BaseQuickAdapter<T, VH : BaseViewHolder> @JvmOverloads constructor(
    private val layoutResId: Int,
    data: MutableList<T>? = null
) : RecyclerView.Adapter<VH>() {

    /** The items shown. */
    var data: MutableList<T> = data ?: arrayListOf()
        internal set

    private var onItemClickListener: OnItemClickListener? = null
    private var onItemChildClickListener: OnItemChildClickListener? = null
    private val childClickViewIds = LinkedHashSet<Int>()
    private var recyclerView: RecyclerView? = null
    private var footerLayout: android.widget.LinearLayout? = null

    /** The context of the RecyclerView the adapter is attached to. */
    val context: android.content.Context
        get() = checkNotNull(recyclerView) { "adapter is not attached to a RecyclerView" }.context

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    /** Binds [item] to [holder]. */
    protected abstract fun convert(holder: VH, item: T)

    fun getItem(position: Int): T = data[position]

    /** The view [viewId] of the item shown at [position], or null when that item has no view on screen. */
    fun getViewByPosition(position: Int, viewId: Int): View? =
        recyclerView?.findViewHolderForLayoutPosition(position)?.itemView?.findViewById(viewId)

    /** Replaces the items with a copy of [list] (none if null) and redraws. */
    open fun setList(list: Collection<T>?) {
        data = if (list == null) arrayListOf() else ArrayList(list)
        notifyDataSetChanged()
    }

    /** Adds [newData] at [position]. */
    fun addData(position: Int, newData: Collection<T>) {
        data.addAll(position, newData)
        notifyItemRangeInserted(position, newData.size)
    }

    /** Adds [item] after the last item. */
    fun addData(item: T) {
        data.add(item)
        notifyItemInserted(data.size - 1)
    }

    /** Replaces the item at [index] with [item]. */
    fun setData(index: Int, item: T) {
        data[index] = item
        notifyItemChanged(index)
    }

    /** The load-more module of an adapter that implements [com.chad.library.adapter.base.module.LoadMoreModule]. */
    val loadMoreModule: com.chad.library.adapter.base.module.BaseLoadMoreModule by lazy {
        check(this is com.chad.library.adapter.base.module.LoadMoreModule) { "adapter is not a LoadMoreModule" }
        com.chad.library.adapter.base.module.BaseLoadMoreModule()
    }

    /** Uses [list] itself as the items (none if null) and redraws. */
    open fun setNewInstance(list: MutableList<T>?) {
        data = list ?: arrayListOf()
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        onItemClickListener = listener
    }

    fun setOnItemChildClickListener(listener: OnItemChildClickListener?) {
        onItemChildClickListener = listener
    }

    /** Views of each item whose clicks go to the child click listener. */
    fun addChildClickViewIds(vararg viewIds: Int) {
        viewIds.forEach { childClickViewIds.add(it) }
    }

    /** Adds [view] to the footer, shown after the items; returns its index in the footer. */
    fun addFooterView(view: View): Int {
        val footer = footerLayout ?: android.widget.LinearLayout(view.context).apply {
            orientation = android.widget.LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            footerLayout = this
            notifyItemInserted(data.size)
        }
        footer.addView(view)
        return footer.childCount - 1
    }

    override fun getItemCount(): Int = data.size + if (footerLayout != null) 1 else 0

    override fun getItemViewType(position: Int): Int =
        if (position == data.size && footerLayout != null) FOOTER_VIEW else getDefItemViewType(position)

    protected open fun getDefItemViewType(position: Int): Int = 0

    /** The item layout of [viewType]; one layout for all unless a subclass has several. */
    protected open fun getItemLayoutId(viewType: Int): Int = layoutResId

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        footerLayout?.takeIf { viewType == FOOTER_VIEW }?.let { footer ->
            (footer.parent as? ViewGroup)?.removeView(footer)
            return createBaseViewHolder(footer)
        }
        val view = LayoutInflater.from(parent.context).inflate(getItemLayoutId(viewType), parent, false)
        val holder = createBaseViewHolder(view)
        view.setOnClickListener { v ->
            val position = holder.adapterPosition
            if (position != RecyclerView.NO_POSITION) {
                onItemClickListener?.onItemClick(this, v, position)
            }
        }
        // child views take their clicks only for a child click listener (the view may be the item itself)
        if (onItemChildClickListener != null) for (id in childClickViewIds) {
            view.findViewById<View>(id)?.setOnClickListener { v ->
                val position = holder.adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    onItemChildClickListener?.onItemChildClick(this, v, position)
                }
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        if (holder.itemViewType != FOOTER_VIEW) convert(holder, data[position])
        if (this is com.chad.library.adapter.base.module.LoadMoreModule) loadMoreModule.onBound(position, data.size)
    }

    /** Makes the holder of [view]: the class the subclass names for VH if it has a (View) constructor. */
    @Suppress("UNCHECKED_CAST")
    protected open fun createBaseViewHolder(view: View): VH {
        val holderClass = findHolderClass(javaClass)
        if (holderClass != null) {
            try {
                val constructor = holderClass.getDeclaredConstructor(View::class.java)
                constructor.isAccessible = true
                return constructor.newInstance(view) as VH
            } catch (ignored: ReflectiveOperationException) {
            }
        }
        return BaseViewHolder(view) as VH
    }

    private fun findHolderClass(start: Class<*>): Class<*>? {
        var type: Class<*>? = start
        while (type != null && type != Any::class.java) {
            val superType = type.genericSuperclass
            if (superType is ParameterizedType) {
                for (argument in superType.actualTypeArguments) {
                    val raw = if (argument is ParameterizedType) argument.rawType else argument
                    if (raw is Class<*> && BaseViewHolder::class.java.isAssignableFrom(raw)) {
                        return raw
                    }
                }
            }
            type = type.superclass
        }
        return null
    }

    companion object {
        /** The view type of the footer. */
        const val FOOTER_VIEW = 0x00000333
    }
}
