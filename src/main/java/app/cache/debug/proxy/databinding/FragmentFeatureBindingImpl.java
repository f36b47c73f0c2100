/*
 * Binding for a view already inflated from layout/item_record_fab, which binds nothing but its
 * root.
 */
package app.cache.debug.proxy.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The FragmentFeatureBinding the module's mapper builds for layout/item_record_fab. */
public class FragmentFeatureBindingImpl extends FragmentFeatureBinding {

    public FragmentFeatureBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    /**
     * The base gets a local field count of zero, as the layout binds no expression.
     */
    private FragmentFeatureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
