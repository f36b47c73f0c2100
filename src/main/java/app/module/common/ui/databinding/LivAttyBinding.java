package app.module.common.ui.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import app.ui.binding.RootBinding;

/**
 * Binding of layout/liv_atty (com.mc.cpyr.lib_common). The layout binds no expression and no view besides its root.
 */
public class LivAttyBinding extends RootBinding {

    public LivAttyBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private LivAttyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
