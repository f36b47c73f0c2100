/*
 * Builds the binding of the user wallet view from its inflated root, finding the icon, content
 * layout and title text by id and passing them up in the order ImageTextBinding's constructor
 * takes them.
 */
package app.ui.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import cn.mtjandroidkc.plpctseasy.R;

/** The ImageTextBinding of layout/user_wallet_view (UserWalletView): icon, content and balance text; it binds no expression. */
public class ImageTextBindingImpl extends ImageTextBinding {

    public ImageTextBindingImpl(DataBindingComponent component, View root) {
        // The last view argument is null, so that field of ImageTextBinding stays null for this
        // layout.
        super(component, root, 0, root.findViewById(R.id.icon_image), root.findViewById(R.id.content_layout),
                root.findViewById(R.id.title_text), null);
        setRootTag(root);
        // Queues the first rebind once the root is tagged.
        invalidateAll();
    }
}
