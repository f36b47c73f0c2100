/*
 * Binds the web page's layout: a WebView, a reload view, and a WebViewHelper whose loading state
 * drives that view. setViewModel stores the helper and runs executeBindings. executeBindings
 * subscribes once to the helper's loading LiveData with the binding's lifecycle owner. The reload
 * view is visible only while the state is a Resource.Error. Set a lifecycle owner before the view
 * model; otherwise executeBindings returns without observing.
 */
package app.web.bridge.page.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import app.core.base.common.util.result.Resource;
import app.web.bridge.WebViewHelper;
import app.ui.binding.RootBinding;
import cn.mtjandroidkc.plpctseasy.R;

/**
 * Binding of layout/fragment_web (the page's WebView and its reload view). Variable viewModel: the reload
 * view is shown while the page's loading state is an error.
 */
public class FragmentWebBinding extends RootBinding {

    /**
     * Maps view ids to the slots of mapBindings's result that the constructor reads: web_view goes
     * to 1 and home_refresh_item to 2.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.web_view, 1);
        sViewsWithIds.put(R.id.home_refresh_item, 2);
    }

    public final WebView webView;
    public final View homeRefreshItem;

    private WebViewHelper viewModel;
    /**
     * The helper that is already observed. Without it, a repeated setViewModel with the same
     * helper would add a second observer.
     */
    private WebViewHelper observed;

    public FragmentWebBinding(DataBindingComponent bindingComponent, View root) {
        // There are three slots because the highest id slot is 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentWebBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.webView = (WebView) bindings[1];
        this.homeRefreshItem = (View) bindings[2];
        setRootTag(root);
    }

    public static FragmentWebBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The view is inflated unattached. It is added only when attachToRoot is true and a parent
        // exists, so attachToRoot with a null root gives a detached view.
        View view = inflater.inflate(R.layout.fragment_web, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return new FragmentWebBinding(null, view);
    }

    public WebViewHelper getViewModel() {
        return viewModel;
    }

    public void setViewModel(WebViewHelper viewModel) {
        this.viewModel = viewModel;
        executeBindings();
    }

    @Override
    protected void executeBindings() {
        super.executeBindings();
        WebViewHelper model = viewModel;
        LifecycleOwner owner = getLifecycleOwner();
        // Returns early when there is no model, no owner, or the same model again. For example,
        // calling setViewModel(h) twice observes h only once.
        if (model == null || owner == null || model == observed) {
            return;
        }
        observed = model;
        // Any state that is not Resource.Error hides the view, including null. A new helper adds
        // its own observer, and LiveData ends each observer when the owner is destroyed.
        model.getLoading().observe(owner, state ->
                homeRefreshItem.setVisibility(state instanceof Resource.Error ? View.VISIBLE : View.GONE));
    }
}
