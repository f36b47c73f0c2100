/*
 * Looks up the wallet layout's container, icon and balance text once, in the constructor, and
 * keeps them in final fields for the wallet view to fill.
 */
package app.module.lib.common.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.ui.binding.RootBinding;
import cn.mtjandroidkc.plpctseasy.R;

/** Binding of layout/common_user_wallet (CommonUserWalletView): icon and balance on their container; it binds no expression. */
public class WalletBinding extends RootBinding {

    /**
     * Each field is null if the root has no view with its id, since findViewById returns null
     * rather than throwing.
     */
    public final ConstraintLayout container;
    public final AppCompatImageView iconView;
    public final AppCompatTextView balanceView;

    public WalletBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.container = root.findViewById(R.id.container);
        this.iconView = root.findViewById(R.id.icon_view);
        this.balanceView = root.findViewById(R.id.balance_view);
        // The lookups come first, so the fields are set before the root is tagged and the binding
        // invalidated.
        setRootTag(root);
        invalidateAll();
    }
}
