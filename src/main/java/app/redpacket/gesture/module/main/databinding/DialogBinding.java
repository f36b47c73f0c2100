package app.redpacket.gesture.module.main.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import app.ui.binding.RootBinding;

/**
 * Binding of layout/redpacket_tmainfragment (com.mc.cpyr.running.module_redPacket). The layout binds no expression and no view besides its root.
 */
public class DialogBinding extends RootBinding {

    public DialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private DialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
