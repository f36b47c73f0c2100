/*
 * Binds the ad item's views, looked up once by id in the constructor. After that it sets the root
 * tag and invalidates. The static inflate method always inflates without attaching and adds the
 * view to the parent only when that is asked for and a parent exists.
 */
package app.rpg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.rpg.R;
import app.ui.binding.RootBinding;

/** Binding of layout/item_rpg_ad (the RPG container's native ad: title, body, image); it binds no variables. */
public class ItemRpgAdBinding extends RootBinding {

    /**
     * clickArea is the root view itself, not one of its children.
     */
    public final View clickArea;
    public final TextView titleText;
    public final TextView bodyText;
    public final ImageView adImage;

    public ItemRpgAdBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.clickArea = root;
        this.titleText = root.findViewById(R.id.title_text);
        this.bodyText = root.findViewById(R.id.body_text);
        this.adImage = root.findViewById(R.id.ad_image);
        setRootTag(root);
        invalidateAll();
    }

    public static ItemRpgAdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot set to false, inflate returns the item's own root view, which the
        // binding needs, not the parent.
        View view = inflater.inflate(R.layout.item_rpg_ad, root, false);
        // A null root leaves the item detached even when attachToRoot is true, without an error.
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return new ItemRpgAdBinding(null, view);
    }
}
