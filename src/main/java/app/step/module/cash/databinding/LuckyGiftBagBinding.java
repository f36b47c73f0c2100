/*
 * Binding for the lucky gift bag dialog layout. inflate creates the view and adds it to root only
 * if that was asked for. The constructor then finds the close icon and the ad container once each.
 */
package app.step.module.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import app.ui.binding.RootBinding;
import cn.mtjandroidkc.plpctseasy.R;

/** Binding of layout/rallavel_lucky_gift_bag_dialog (rallavel.dialog.LuckyGiftBagDialog); it binds no variables. */
public class LuckyGiftBagBinding extends RootBinding {

    public final ImageView close;
    public final FrameLayout adContainer;

    public LuckyGiftBagBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.close = root.findViewById(R.id.close);
        this.adContainer = root.findViewById(R.id.adContainer);
        setRootTag(root);
        invalidateAll();
    }

    public static LuckyGiftBagBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Attach is always false here. The addView below attaches the view only when attachToRoot
        // is true and root is not null.
        View view = inflater.inflate(R.layout.rallavel_lucky_gift_bag_dialog, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        // Null is passed as the component because nothing in this layout needs one.
        return new LuckyGiftBagBinding(null, view);
    }
}
