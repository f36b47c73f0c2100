package app.walkrun.step.module.main.databinding;

import android.view.View;

import app.ui.binding.RootBinding;

/**
 * Binding of layout/second_layout (com.mc.cpyr.walk_run.module_step). The layout binds no expression and no view besides its root.
 */
public abstract class SecondLayoutBinding extends RootBinding {

    protected SecondLayoutBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
