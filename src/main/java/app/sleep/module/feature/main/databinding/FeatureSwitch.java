package app.sleep.module.feature.main.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import app.ui.binding.RootBinding;

/**
 * Binding of layout/sleep_feature_switch (com.mc.cpyr.walk_run.module_sleep). The layout binds no expression and no view besides its root.
 */
public class FeatureSwitch extends RootBinding {

    public FeatureSwitch(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private FeatureSwitch(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
