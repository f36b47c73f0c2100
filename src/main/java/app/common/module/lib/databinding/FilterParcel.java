/*
 * Inflates and holds the cornucopia award dialog's views: the constructor looks up each view by id
 * in the given root, so a field is null where the layout has no such id. `inflate` builds the view
 * tree unattached, adds it to the parent only when asked, then wraps it. No variables are bound.
 */
package app.common.module.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.FrameLayout;
import android.widget.TextView;
import com.mc.cpyr.lib_common.widgets.CountDownCloseView;

import androidx.databinding.DataBindingComponent;

import app.ui.binding.RootBinding;
import cn.mtjandroidkc.plpctseasy.R;

/** Binding of layout/cornucopia_award_dialog (the cornucopia award dialog, com.mc.cpyr.lib_common.dialog.vest.AwardDialog); it binds no variables. */
public class FilterParcel extends RootBinding {

    public final FrameLayout contentLayout;
    public final TextView scaleText;
    public final TextView amountText;
    public final TextView rewardLabelText;
    public final FrameLayout doubleButton;
    public final TextView actionText;
    public final CountDownCloseView closeView;
    public final FrameLayout adContainer;

    /**
     * Fields are final, so each is set exactly once here, before the root tag is set and
     * everything is invalidated.
     */
    public FilterParcel(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.contentLayout = root.findViewById(R.id.contentLayout);
        this.scaleText = root.findViewById(R.id.scaleText);
        this.amountText = root.findViewById(R.id.amountText);
        this.rewardLabelText = root.findViewById(R.id.rewardLabelText);
        this.doubleButton = root.findViewById(R.id.doubleButton);
        this.actionText = root.findViewById(R.id.actionText);
        this.closeView = root.findViewById(R.id.closeView);
        this.adContainer = root.findViewById(R.id.adContainer);
        setRootTag(root);
        invalidateAll();
    }

    public static FilterParcel inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflating with false always returns the layout's own root view rather than the parent,
        // so the binding wraps the right view; attaching is done by hand below.
        View view = inflater.inflate(R.layout.cornucopia_award_dialog, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        // No binding component is passed.
        return new FilterParcel(null, view);
    }
}
