package app.ui.main.screen.res.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import app.ui.binding.RootBinding;

/**
 * Binding of the layout LayoutIds.layoutFragment (com.mc.cpyr.running.common, app.ui.res.LayoutIds). The layout binds no expression and no view besides its root.
 */
public class ListItemBinding extends RootBinding {

    public ListItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
