/*
 * Binds a tab page's header, content container, loading view, empty view and message text by id.
 * With no variables bound, callers set their visibility and text through these fields.
 */
package app.lifecycle;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.ui.binding.RootBinding;
import cn.mtjandroidkc.plpctseasy.R;

/** Binding of layout/route_tab_page (a tab page: header, container, loading and empty views); it binds no variables. */
public class PageBinding extends RootBinding {

    public final View headerView;
    public final FrameLayout container;
    public final View loadingView;
    public final View emptyView;
    public final TextView messageView;

    public PageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.headerView = root.findViewById(R.id.header_view);
        // The field name differs from its id: container reads R.id.page_container.
        this.container = root.findViewById(R.id.page_container);
        this.loadingView = root.findViewById(R.id.loading_view);
        this.emptyView = root.findViewById(R.id.empty_view);
        this.messageView = root.findViewById(R.id.message_view);
        // Runs after all five lookups, so tagging and invalidating see a fully built binding.
        setRootTag(root);
        invalidateAll();
    }

    public static PageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.route_tab_page, root, false);
        // Inflating detached and then adding keeps view as the page root. With a null root, the
        // page is returned unattached.
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return new PageBinding(null, view);
    }
}
