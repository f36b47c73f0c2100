/*
 * Binds a flow page's single ad slot, where the layout's root view is itself the ad container.
 */
package app.feature.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import app.ui.binding.RootBinding;

/** Binding of layout/flow_ad_fragment (a flow page's one native ad); it binds no variables. */
public class AdFragmentBinding extends RootBinding {

    public final FrameLayout adContainer;

    public AdFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Root is cast, not searched: the layout's top element must be a FrameLayout, or
        // construction throws ClassCastException.
        this.adContainer = (FrameLayout) root;
        setRootTag(root);
        invalidateAll();
    }

    public static AdFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(cn.mtjandroidkc.plpctseasy.R.layout.flow_ad_fragment, root, false);
        // Inflated detached and added by hand so that view stays the layout root. A null root or a
        // false flag leaves it unattached.
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return new AdFragmentBinding(null, view);
    }
}
