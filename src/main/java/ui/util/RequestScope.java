/*
 * Holds the views of the red-packet award dialog, each looked up by id once in the constructor.
 * inflate builds the view tree detached, adds it to the parent only when attaching is requested
 * and a parent exists, and then wraps the tree without a binding component.
 */
package ui.util;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.ImageView;
import android.widget.TextView;
import com.mc.cpyr.lib_common.widgets.CashProgressLayout;

import androidx.databinding.DataBindingComponent;

import app.ui.binding.RootBinding;
import cn.mtjandroidkc.plpctseasy.R;

/** Binding of layout/cornucopia_red_packet_dialog (the red-packet award dialog, com.mc.cpyr.lib_common.dialog.vest.RedPacketDialog); it binds no variables. */
public class RequestScope extends RootBinding {

    public final TextView amountText;
    public final TextView moneyView;
    public final TextView countText;
    public final CashProgressLayout progressView;
    public final TextView actionButton;
    public final ImageView closeButton;

    public RequestScope(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.amountText = root.findViewById(R.id.amountText);
        this.moneyView = root.findViewById(R.id.moneyView);
        this.countText = root.findViewById(R.id.countText);
        this.progressView = root.findViewById(R.id.progressView);
        this.actionButton = root.findViewById(R.id.actionButton);
        this.closeButton = root.findViewById(R.id.closeButton);
        setRootTag(root);
        // Queues the first bind, although there are no variables to apply.
        invalidateAll();
    }

    public static RequestScope inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passing root with attach set to false lets the inflater build layout params from the
        // parent without adding the view yet.
        View view = inflater.inflate(R.layout.cornucopia_red_packet_dialog, root, false);
        // A null root leaves the view detached even when attachToRoot is true.
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return new RequestScope(null, view);
    }
}
