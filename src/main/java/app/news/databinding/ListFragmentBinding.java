/*
 * Wraps the news_list_fragment layout: the title, back button, refresh layout and list are looked
 * up by id once, and the included empty view gets its own EmptyBinding nested inside this one.
 */
package app.news.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.refresh.XSwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import app.ui.binding.RootBinding;
import cn.mtjandroidkc.plpctseasy.R;

/** Binding of layout/news_list_fragment (app.news.hot.RecordListFragment). */
public class ListFragmentBinding extends RootBinding {
    public final TextView tvTitle;
    public final ImageView ivBack;
    public final XSwipeRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    public final EmptyBinding emptyLayout;

    public ListFragmentBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        tvTitle = root.findViewById(R.id.tvTitle);
        ivBack = root.findViewById(R.id.ivBack);
        refreshLayout = root.findViewById(R.id.refreshLayout);
        recyclerView = root.findViewById(R.id.recyclerView);
        // The nested binding is built, and runs its own invalidateAll, before this binding's
        // invalidateAll below.
        emptyLayout = new EmptyBinding(bindingComponent, root.findViewById(R.id.emptyLayout));
        invalidateAll();
    }
}
