/*
 * Holds the news_page layout's progress bar, looked up once by id under the given root while the
 * binding is built, before invalidateAll runs.
 */
package app.news.binding;

import android.view.View;
import android.widget.ProgressBar;

import app.ui.binding.RootBinding;
import cn.mtjandroidkc.plpctseasy.R;

/** Binding of layout/news_page (app.ui.page.PageFragment). */
public class PageBinding extends RootBinding {
    public final ProgressBar loadingView;

    public PageBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        loadingView = root.findViewById(R.id.loadingView);
        invalidateAll();
    }
}
