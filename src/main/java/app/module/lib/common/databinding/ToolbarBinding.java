/*
 * Looks up the header toolbar's container, back button and wallet view once, in the constructor,
 * and keeps them in final fields for the toolbar widget to use.
 */
package app.module.lib.common.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.ui.binding.RootBinding;
import cn.mtjandroidkc.plpctseasy.R;
import com.mc.cpyr.lib_common.widgets.header.CommonUserWalletView;

/** Binding of layout/common_header_toolbar (CommonHeaderToolbar): container, back button and wallet; it binds no expression. */
public class ToolbarBinding extends RootBinding {

    /**
     * Each field is null if the root has no view with its id, since findViewById returns null
     * rather than throwing.
     */
    public final ConstraintLayout container;
    public final AppCompatImageView backView;
    public final CommonUserWalletView walletView;

    public ToolbarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.container = root.findViewById(R.id.container);
        this.backView = root.findViewById(R.id.back_view);
        this.walletView = root.findViewById(R.id.wallet_view);
        // The fields are assigned before the root is tagged and invalidated, so the binding is
        // complete once it is attached to its root.
        setRootTag(root);
        invalidateAll();
    }
}
