package app.recycler.quick.base.core.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/** An item click listener of a list adapter, told the adapter, the item's view and its position. */
public interface ItemClickCallback extends OnItemClickListener {

    void onItemClicked(BaseQuickAdapter<Object, BaseViewHolder> adapter, View view, int position);

    @Override
    @SuppressWarnings("unchecked")
    default void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        onItemClicked((BaseQuickAdapter<Object, BaseViewHolder>) adapter, view, position);
    }
}
