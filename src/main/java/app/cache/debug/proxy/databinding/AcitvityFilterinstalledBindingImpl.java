/*
 * Binding for a view already inflated from layout/translate_activity; the public constructor maps
 * that layout's bound views, which are just the root, and passes the array on.
 */
package app.cache.debug.proxy.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The AcitvityFilterinstalledBinding the module's mapper builds for layout/translate_activity. */
public class AcitvityFilterinstalledBindingImpl extends AcitvityFilterinstalledBinding {

    public AcitvityFilterinstalledBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private AcitvityFilterinstalledBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        // The root's layout tag is cleared first, then replaced by this binding.
        setRootTag(root);
        invalidateAll();
    }
}
