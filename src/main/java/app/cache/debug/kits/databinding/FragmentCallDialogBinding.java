package app.cache.debug.kits.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/fragment_call_dialog (com.tz.gg.kits). The layout binds no expression and no view besides its root.
 */
public abstract class FragmentCallDialogBinding extends ViewDataBinding {

    protected FragmentCallDialogBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
