package app.feature.core.signin.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/dialog_sign_tips (com.mc.cpyr.walk_run.module_signin). The layout binds no expression and no view besides its root.
 */
public abstract class DialogSignTipsBinding extends ViewDataBinding {

    protected DialogSignTipsBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
