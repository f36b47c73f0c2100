package app.ui.binding

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.binding.holder.BaseViewHolder2
import com.drakeet.multitype.ItemViewBinder

/**
 * MultiType binder of items of type [T] whose rows are data-binding holders: each bound row gets its item
 * through [BaseViewHolder2.bind].
 */
abstract class BindingAdapter<T> : ItemViewBinder<T, RecyclerView.ViewHolder>() {

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: T) {
        (holder as BaseViewHolder2<T>).bind(item)
    }

    /** Row holder of a [BindingAdapter]: overrides [bindItem], or [bind] itself. */
    abstract class BindingViewHolder<T, DB : ViewDataBinding>(view: View) :
        app.binding.holder.BindingViewHolder<T, DB>(view) {
        override fun bindItem(data: T) {}
    }
}
