/*
 * Finds the close button and the two ad containers of the full-screen ad page in the constructor,
 * then tags the root and invalidates. inflate builds the binding without DataBindingUtil, passing
 * a null DataBindingComponent.
 */
package app.main.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import app.ui.binding.RootBinding;

/** Binding of layout/fullscreen_ad_fragment (the full-screen page of two native ads and a close button); it binds no variables. */
public class AdFragmentBinding extends RootBinding {

    public final ImageView closeButton;
    public final FrameLayout topAdContainer;
    public final FrameLayout bottomAdContainer;

    public AdFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.closeButton = root.findViewById(app.main.ui.R.id.close_button);
        this.topAdContainer = root.findViewById(app.main.ui.R.id.top_ad_container);
        this.bottomAdContainer = root.findViewById(app.main.ui.R.id.bottom_ad_container);
        setRootTag(root);
        invalidateAll();
    }

    public static AdFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // A non-null root still gives the view layout params while attach is false; the view is
        // added only when attachToRoot is set and root exists, so a null root returns it detached.
        View view = inflater.inflate(app.main.ui.R.layout.fullscreen_ad_fragment, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return new AdFragmentBinding(null, view);
    }
}
