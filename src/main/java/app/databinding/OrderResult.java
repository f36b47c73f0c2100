/*
 * Holds the views of the category pager layout, each looked up once in the constructor: tabs, a
 * ViewPager, a loading spinner, and the included empty layout's retry view.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.viewpager.widget.ViewPager;
import app.ui.binding.RootBinding;
import cn.mtjandroidkc.plpctseasy.R;
import com.google.android.material.tabs.TabLayout;

/** Binding of layout/news_category_pager (app.ui.category.CategoryPagerFragment). */
public class OrderResult extends RootBinding {
    public final TabLayout tabLayout;
    public final ViewPager viewPager;
    public final ProgressBar loadingView;
    /**
     * Error here is the nested class below, not java.lang.Error.
     */
    public final Error errorLayout;

    public OrderResult(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        tabLayout = root.findViewById(R.id.tabLayout);
        viewPager = root.findViewById(R.id.viewPager);
        loadingView = root.findViewById(R.id.loadingView);
        // The include's id finds the included layout's root, which Error keeps as errorView.
        errorLayout = new Error(root.findViewById(R.id.errorLayout));
        invalidateAll();
    }

    /** The included layout/news_empty: the view tapped to retry. */
    public static final class Error {
        public final View errorView;

        Error(View errorView) {
            this.errorView = errorView;
        }
    }
}
