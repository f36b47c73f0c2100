package app.module.step.reward.generated.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import app.ui.binding.RootBinding;

/**
 * Binding of layout/step_reward_filter_view (com.mc.cpyr.running.step_reward). The layout binds no expression and no view besides its root.
 */
public class FilterView extends RootBinding {

    public FilterView(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private FilterView(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
