/*
 * Binding built for a view already inflated from layout/fragment_call_dialog; the layout binds one
 * view, its root, so mapBindings is asked for a single slot.
 */
package app.cache.debug.kits.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The FragmentCallDialogBinding the module's mapper builds for layout/fragment_call_dialog. */
public class FragmentCallDialogBindingImpl extends FragmentCallDialogBinding {

    public FragmentCallDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private FragmentCallDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        // Tags the root with this binding once its layout tag is cleared.
        setRootTag(root);
        invalidateAll();
    }
}
