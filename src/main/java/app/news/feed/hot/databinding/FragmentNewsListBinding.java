/*
 * Wraps the news_fragment_news_list layout: the refresh layout and list are looked up by id, and
 * the view with id layoutEmpty is wrapped in a Tip holding its text.
 */
package app.news.feed.hot.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.refresh.XSwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import app.ui.binding.RootBinding;
import cn.mtjandroidkc.plpctseasy.R;

/** Binding of layout/news_fragment_news_list (app.feed.ui.list.ListFragment). */
public class FragmentNewsListBinding extends RootBinding {
    public final XSwipeRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    public final Tip layoutEmpty;

    public FragmentNewsListBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        refreshLayout = root.findViewById(R.id.refreshLayout);
        recyclerView = root.findViewById(R.id.recyclerView);
        // The generic findViewById is inferred as TextView here, so the layoutEmpty view must be a
        // TextView or this line fails with a ClassCastException.
        layoutEmpty = new Tip(root.findViewById(R.id.layoutEmpty));
        invalidateAll();
    }

    /** The included layout/news_tip: the retry text shown when nothing loaded. */
    public static final class Tip {
        public final TextView tvTip;

        Tip(TextView tvTip) {
            this.tvTip = tvTip;
        }
    }
}
