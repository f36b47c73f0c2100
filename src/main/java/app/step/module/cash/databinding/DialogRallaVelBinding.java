/*
 * Binding for the pre-reward dialog layout. inflate builds the view and adds it to the parent only
 * when asked. The constructor finds the amount text once.
 */
package app.step.module.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.ui.binding.RootBinding;
import cn.mtjandroidkc.plpctseasy.R;

/** Binding of layout/rallavel_pre_reward_dialog (rallavel.dialog.RallaVelDialog: the amount before the card); it binds no variables. */
public class DialogRallaVelBinding extends RootBinding {

    public final TextView tvDialogCashMoney;

    public DialogRallaVelBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.tvDialogCashMoney = root.findViewById(R.id.tvDialogCashMoney);
        setRootTag(root);
        invalidateAll();
    }

    public static DialogRallaVelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The view is inflated with attach off, so its layout params come from root while adding
        // it stays under this method's control. A null root with attachToRoot true gives a
        // detached view.
        View view = inflater.inflate(R.layout.rallavel_pre_reward_dialog, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        // The null component means the binding uses no DataBindingComponent.
        return new DialogRallaVelBinding(null, view);
    }
}
