package app.feature.core.signin.ui.databinding;

import android.view.View;

import app.ui.binding.RootBinding;

/**
 * Binding of layout/fragment_sign_in_v2 (com.mc.cpyr.walk_run.module_signin). The layout binds no expression and no view besides its root.
 */
public abstract class FragmentSignInV2Binding extends RootBinding {

    protected FragmentSignInV2Binding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
