/*
 * Holds the news_content layout's progress bar, found by id under the given root while the binding
 * is built; invalidateAll is called only after the field is assigned.
 */
package app.news.hot.fragment.databinding;

import android.view.View;
import android.widget.ProgressBar;

import app.ui.binding.RootBinding;
import cn.mtjandroidkc.plpctseasy.R;

/** Binding of layout/news_content (app.news.viewmodel.ContentFragment). */
public class ContentBinding extends RootBinding {
    public final ProgressBar loadingView;

    public ContentBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        loadingView = root.findViewById(R.id.loadingView);
        invalidateAll();
    }
}
