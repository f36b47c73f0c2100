package app.module.game.home.ui.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import app.ui.binding.RootBinding;

/**
 * Binding of layout/rpg_layout1 (com.mc.cpyr.rpg.main). The layout binds no expression and no view besides its root.
 */
public class Layout1Binding extends RootBinding {

    public Layout1Binding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private Layout1Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
