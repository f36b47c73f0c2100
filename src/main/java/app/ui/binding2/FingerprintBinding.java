package app.ui.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mc.cpyr.running.common.widgets.UserWalletView;
import com.tz.gg.pipe.view.AutoInsetView;

/** Binding of the wallet header layout (implemented by WalletBinding): the inset spacer, the content, its title and the user's wallet. */
public abstract class FingerprintBinding extends ViewDataBinding {

    public final AutoInsetView toolbarView;
    public final ConstraintLayout contentView;
    public final AppCompatTextView tabView;
    public final UserWalletView footerView;

    public FingerprintBinding(Object component, View root, int numBindings, AutoInsetView toolbarView,
            ConstraintLayout contentView, AppCompatTextView tabView, UserWalletView footerView) {
        super(component, root, numBindings);
        this.toolbarView = toolbarView;
        this.contentView = contentView;
        this.tabView = tabView;
        this.footerView = footerView;
    }
}
