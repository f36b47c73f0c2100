/*
 * Binds the money-task dialog's five views in the constructor and then runs invalidateAll once.
 * inflate never lets the inflater attach the view; it adds the view to the parent itself. Every
 * instance it builds has a null DataBindingComponent.
 */
package app.common.core.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.ImageView;
import android.widget.TextView;
import com.mc.cpyr.lib_common.widgets.CashProgressLayout;

import androidx.databinding.DataBindingComponent;

import app.ui.binding.RootBinding;
import cn.mtjandroidkc.plpctseasy.R;

/** Binding of layout/cornucopia_money_task_dialog (the money-task dialog, com.mc.cpyr.lib_common.dialog.vest.MoneyTaskDialog); it binds no variables. */
public class RouteNode extends RootBinding {

    /**
     * Java assigns the findViewById results unchecked, so a view whose id is missing from the
     * layout leaves its field null rather than failing at construction.
     */
    public final TextView moneyText;
    public final TextView differenceText;
    public final CashProgressLayout progressView;
    public final TextView confirmButton;
    public final ImageView closeButton;

    public RouteNode(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.moneyText = root.findViewById(R.id.moneyText);
        this.differenceText = root.findViewById(R.id.differenceText);
        this.progressView = root.findViewById(R.id.progressView);
        this.confirmButton = root.findViewById(R.id.confirmButton);
        this.closeButton = root.findViewById(R.id.closeButton);
        // The root view is tagged before the first invalidateAll, so the binding is fully set up
        // when that call runs.
        setRootTag(root);
        invalidateAll();
    }

    public static RouteNode inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passing root as the parent makes the inflater build layout params from it without
        // attaching the view. The view is added by hand only when attachToRoot is true and root is
        // non-null, so a null root ignores attachToRoot.
        View view = inflater.inflate(R.layout.cornucopia_money_task_dialog, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return new RouteNode(null, view);
    }
}
