package app.feature.core.signin.ui.databinding;

import android.view.View;

import app.ui.binding.RootBinding;

/**
 * Binding of layout/dialog_sign_tips (com.mc.cpyr.walk_run.module_signin). The layout binds no expression and no view besides its root.
 */
public abstract class DialogSignTipsBinding extends RootBinding {

    protected DialogSignTipsBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
