package app.cache.debug.proxy.databinding;

import android.view.View;

import app.ui.binding.RootBinding;

/**
 * Binding of layout/translate_config (com.tz.gg.appproxy, app.cache.debug.LayoutResIds). The layout binds no expression and no view besides its root.
 */
public abstract class ActivityMainBinding extends RootBinding {

    protected ActivityMainBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
