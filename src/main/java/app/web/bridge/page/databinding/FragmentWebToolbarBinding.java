/*
 * Binds the web page's toolbar layout, whose root view is the Toolbar itself. inflate inflates the
 * view without attaching it. It then adds the view to the parent only when asked and when a parent
 * is given, and wraps the view in the binding.
 */
package app.web.bridge.page.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import app.ui.binding.RootBinding;
import cn.mtjandroidkc.plpctseasy.R;

/** Binding of layout/fragment_web_toolbar (the web page's toolbar); it binds no variables. */
public class FragmentWebToolbarBinding extends RootBinding {

    public final Toolbar toolbar;

    public FragmentWebToolbarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The root is cast directly, so the layout's root must be a Toolbar or construction throws
        // a ClassCastException.
        this.toolbar = (Toolbar) root;
        setRootTag(root);
    }

    public static FragmentWebToolbarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.fragment_web_toolbar, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return new FragmentWebToolbarBinding(null, view);
    }
}
