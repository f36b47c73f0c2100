package app.cache.debug.kits.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/activity_list_dialog (com.tz.gg.kits). The layout binds no expression and no view besides its root.
 */
public abstract class ActivityListDialogBinding extends ViewDataBinding {

    protected ActivityListDialogBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
