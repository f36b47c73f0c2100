/*
 * Binding built for a view already inflated from layout/activity_list_dialog, whose only bound
 * view is its root.
 */
package app.cache.debug.kits.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The ActivityListDialogBinding the module's mapper builds for layout/activity_list_dialog. */
public class ActivityListDialogBindingImpl extends ActivityListDialogBinding {

    public ActivityListDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ActivityListDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        // With its layout tag cleared on the line above, the root is tagged with this binding
        // before invalidateAll runs.
        setRootTag(root);
        invalidateAll();
    }
}
