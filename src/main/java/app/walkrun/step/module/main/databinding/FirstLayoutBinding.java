package app.walkrun.step.module.main.databinding;

import android.view.View;

import app.ui.binding.RootBinding;

/**
 * Binding of layout/first_layout (com.mc.cpyr.walk_run.module_step). The layout binds no expression and no view besides its root.
 */
public abstract class FirstLayoutBinding extends RootBinding {

    protected FirstLayoutBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
