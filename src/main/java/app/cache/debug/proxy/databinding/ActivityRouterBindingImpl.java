/*
 * Binding for a view already inflated from layout/layout_result; it maps the root as the layout's
 * sole bound view and then tags it with this binding.
 */
package app.cache.debug.proxy.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The ActivityRouterBinding the module's mapper builds for layout/layout_result. */
public class ActivityRouterBindingImpl extends ActivityRouterBinding {

    public ActivityRouterBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ActivityRouterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        // Set only after the layout tag is cleared above.
        setRootTag(root);
        invalidateAll();
    }
}
