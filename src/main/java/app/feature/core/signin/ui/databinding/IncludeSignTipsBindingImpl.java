/*
 * Builds the binding for a layout whose only view is its root; mapBindings fills a one-slot array
 * from the root.
 */
package app.feature.core.signin.ui.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The IncludeSignTipsBinding the module's mapper builds for layout/include_sign_tips. */
public class IncludeSignTipsBindingImpl extends IncludeSignTipsBinding {

    public IncludeSignTipsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private IncludeSignTipsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        // The tag on slot 0's view is cleared first, then setRootTag stores this binding on the
        // root.
        setRootTag(root);
        invalidateAll();
    }
}
