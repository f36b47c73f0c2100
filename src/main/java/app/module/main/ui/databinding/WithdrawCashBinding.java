/*
 * Holds the withdraw dialog's title, amount, slider, confirm button and account view, found once
 * in the constructor; inflate builds the layout and wraps it, optionally adding it to a parent
 * first.
 */
package app.module.main.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.ImageView;
import android.widget.TextView;
import com.mc.cpyr.lib_common.widgets.CashProgressLayout;

import androidx.databinding.DataBindingComponent;

import app.ui.binding.RootBinding;
import cn.mtjandroidkc.plpctseasy.R;

/** Binding of layout/cornucopia_withdraw_dialog (the withdraw prompt, com.mc.cpyr.lib_common.dialog.vest.WithdrawCashDialog); it binds no variables. */
public class WithdrawCashBinding extends RootBinding {

    /**
     * Each field is null if the layout has no view with its id, since findViewById returns null
     * rather than throwing.
     */
    public final TextView titleText;
    public final TextView amountText;
    public final CashProgressLayout moneySlider;
    public final TextView confirmButton;
    public final ImageView accountInfoView;

    public WithdrawCashBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.titleText = root.findViewById(R.id.titleText);
        this.amountText = root.findViewById(R.id.amountText);
        this.moneySlider = root.findViewById(R.id.moneySlider);
        this.confirmButton = root.findViewById(R.id.confirmButton);
        this.accountInfoView = root.findViewById(R.id.accountInfoView);
        setRootTag(root);
        invalidateAll();
    }

    public static WithdrawCashBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflating with false takes layout params from root but leaves the view detached; with
        // true, inflate would return root instead of the new view.
        View view = inflater.inflate(R.layout.cornucopia_withdraw_dialog, root, false);
        // The view is added by hand only when both hold, so the binding always wraps the inflated
        // layout root.
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return new WithdrawCashBinding(null, view);
    }
}
