package app.cache.debug.kits.databinding;

import android.view.View;

import app.ui.binding.RootBinding;

/**
 * Binding of layout/fragment_call_dialog (com.tz.gg.kits). The layout binds no expression and no view besides its root.
 */
public abstract class FragmentCallDialogBinding extends RootBinding {

    protected FragmentCallDialogBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
