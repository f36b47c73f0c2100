package app.cache.debug.proxy.databinding;

import android.view.View;

import app.ui.binding.RootBinding;

/**
 * Binding of layout/item_record_fab (com.tz.gg.appproxy, app.cache.debug.LayoutResIds). The layout binds no expression and no view besides its root.
 */
public abstract class FragmentFeatureBinding extends RootBinding {

    protected FragmentFeatureBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
