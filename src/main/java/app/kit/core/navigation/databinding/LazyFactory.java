/*
 * Binds the embedded web screen's toolbar and fragment container by id. inflate creates the layout
 * detached and attaches it itself.
 */
package app.kit.core.navigation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import app.ui.binding.RootBinding;
import cn.mtjandroidkc.plpctseasy.R;

/** Binding of layout/fragment_web_embed (toolbar over the embedded web fragment's container); it binds no variables. */
public class LazyFactory extends RootBinding {

    public final Toolbar toolbar;
    public final FrameLayout container;

    /**
     * Both lookups run before setRootTag, so the root is tagged only once the fields are set. A
     * missing id leaves its field null.
     */
    public LazyFactory(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.toolbar = root.findViewById(R.id.toolbar);
        this.container = root.findViewById(R.id.container);
        setRootTag(root);
    }

    public static LazyFactory inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.fragment_web_embed, root, false);
        // Adding by hand keeps view as the layout root rather than the parent. A null root skips
        // attaching.
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return new LazyFactory(null, view);
    }
}
