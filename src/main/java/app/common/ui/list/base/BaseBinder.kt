package app.common.ui.list.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.binding.holder.BaseViewHolder2
import com.drakeet.multitype.ItemViewBinder

/**
 * MultiType binder of items of type [T]: rows come from [createViewHolder] and bind their item themselves;
 * [listener] is told of row clicks the rows report.
 */
abstract class BaseBinder<T> : ItemViewBinder<T, BaseBinder.ViewHolder<T, *>>() {

    /** Told when a row is clicked. */
    fun interface OnItemClickListener<T> {
        fun onItemClick(view: View, position: Int, item: T)
    }

    var listener: OnItemClickListener<T>? = null

    fun setOnItemClickListener(listener: OnItemClickListener<T>?) {
        this.listener = listener
    }

    abstract fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder<T, *>

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder<T, *> =
        createViewHolder(inflater, parent)

    override fun onBindViewHolder(holder: ViewHolder<T, *>, item: T) {
        holder.bind(item)
    }

    /** Row of a [BaseBinder] over the data binding [B] of its view. */
    abstract class ViewHolder<T, B : ViewDataBinding>(view: View) : BaseViewHolder2<T>(view) {
        val binding: B = DataBindingUtil.bind<B>(view)!!
    }
}
