/*
 * Builds the wallet fragment's binding from an already inflated root view. The public constructor
 * collects the layout's tagged views, then the private one clears the root's tag, tags it with
 * this binding and requests the first rebind.
 */
package app.ui.AdPlacement.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The FragmentWalletBinding the module's mapper builds for layout/fragment_wallet. */
public class FragmentWalletBindingImpl extends FragmentWalletBinding {

    public FragmentWalletBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 1 sizes the array mapBindings fills, so slot 0 holds the root view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private FragmentWalletBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields because nothing in this layout is observed.
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
