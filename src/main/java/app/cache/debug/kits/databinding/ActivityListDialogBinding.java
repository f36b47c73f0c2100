package app.cache.debug.kits.databinding;

import android.view.View;

import app.ui.binding.RootBinding;

/**
 * Binding of layout/activity_list_dialog (com.tz.gg.kits). The layout binds no expression and no view besides its root.
 */
public abstract class ActivityListDialogBinding extends RootBinding {

    protected ActivityListDialogBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
