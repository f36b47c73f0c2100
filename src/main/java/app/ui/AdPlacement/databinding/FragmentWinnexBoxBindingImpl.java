/*
 * Creates the box fragment's binding around a root that was inflated elsewhere, which the
 * data-binding mapper passes in. The root is its only mapped view: its tag is replaced by this
 * binding, then a first rebind is queued.
 */
package app.ui.AdPlacement.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The FragmentWinnexBoxBinding the module's mapper builds for layout/fragment_winnex_box. */
public class FragmentWinnexBoxBindingImpl extends FragmentWinnexBoxBinding {

    public FragmentWinnexBoxBindingImpl(DataBindingComponent bindingComponent, View root) {
        // A one-slot array is enough here, with the root mapped at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private FragmentWinnexBoxBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Nothing is observed, so the local field count passed up is zero.
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
