/*
 * Gives code that fills a banner ad direct access to its views: the root frame used as the click
 * target, the media container and the logo image. inflate builds the binding without
 * DataBindingUtil and attaches the view itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import app.ui.binding.RootBinding;

/** Binding of layout/banner_item (a banner native ad: media, clickable area and the ad network's logo); it binds no variables. */
public class BannerItemBinding extends RootBinding {

    public final FrameLayout clickableView;
    public final FrameLayout mediaContainer;
    public final ImageView logoView;

    public BannerItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The cast requires the layout's root to be a FrameLayout; any other root type throws
        // ClassCastException here.
        this.clickableView = (FrameLayout) root;
        // findViewById returns null if the layout lacks this id, so the field may be null.
        this.mediaContainer = root.findViewById(cn.mtjandroidkc.plpctseasy.R.id.media_container);
        this.logoView = root.findViewById(cn.mtjandroidkc.plpctseasy.R.id.logo_view);
        setRootTag(root);
        invalidateAll();
    }

    public static BannerItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflating with attachToRoot false returns the item view rather than the parent, so the
        // binding wraps the right view. It is added to root afterwards only when asked and root is
        // non-null.
        View view = inflater.inflate(cn.mtjandroidkc.plpctseasy.R.layout.banner_item, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return new BannerItemBinding(null, view);
    }
}
