/*
 * Binding for the withdraw-success dialog layout. inflate creates the view and attaches it if
 * asked. The constructor finds the money text, tips text, close icon and ad container once each,
 * and callers read these public fields directly.
 */
package app.step.module.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.ui.binding.RootBinding;
import cn.mtjandroidkc.plpctseasy.R;

/** Binding of layout/rallavel_withdraw_success_dialog (rallavel.dialog.WithdrawSuccessDialog); it binds no variables. */
public class WithdrawSuccessBinding extends RootBinding {

    public final TextView money;
    public final TextView tips;
    public final ImageView close;
    public final FrameLayout adContainer;

    /**
     * findViewById returns null for any id the layout lacks, so each field is only as reliable as
     * the layout's ids.
     */
    public WithdrawSuccessBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.money = root.findViewById(R.id.money);
        this.tips = root.findViewById(R.id.tips);
        this.close = root.findViewById(R.id.close);
        this.adContainer = root.findViewById(R.id.adContainer);
        setRootTag(root);
        invalidateAll();
    }

    public static WithdrawSuccessBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflating with root but without attaching still applies root's layout params. The
        // addView that follows attaches the view only when attachToRoot is true and root exists.
        View view = inflater.inflate(R.layout.rallavel_withdraw_success_dialog, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        // No DataBindingComponent is given because the layout binds no expressions.
        return new WithdrawSuccessBinding(null, view);
    }
}
