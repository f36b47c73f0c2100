/*
 * Builds the binding for a layout whose only view is the root, then marks the root as belonging to
 * this binding.
 */
package app.walkrun.step.module.main.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The FirstLayoutBinding the module's mapper builds for layout/first_layout. */
public class FirstLayoutBindingImpl extends FirstLayoutBinding {

    public FirstLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings has room for one view and takes no id table, so bindings[0] is the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private FirstLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing is observed.
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        // Tags the root so that its binding can be found from the view.
        setRootTag(root);
        invalidateAll();
    }
}
