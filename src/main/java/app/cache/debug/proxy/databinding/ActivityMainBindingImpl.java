/*
 * Binding for a view already inflated from layout/translate_config, whose root is the layout's
 * only bound view.
 */
package app.cache.debug.proxy.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The ActivityMainBinding the module's mapper builds for layout/translate_config. */
public class ActivityMainBindingImpl extends ActivityMainBinding {

    public ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root) {
        // A one-slot map: slot 0 holds the root, the only view the layout binds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
