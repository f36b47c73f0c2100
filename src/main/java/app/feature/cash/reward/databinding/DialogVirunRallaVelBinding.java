/*
 * Finds each view of the card dialog layout by id once, in the constructor, and keeps it in a
 * public final field. inflate builds the layout and passes it to that constructor with a null
 * component.
 */
package app.feature.cash.reward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.airbnb.lottie.LottieAnimationView;

import androidx.databinding.DataBindingComponent;

import app.ui.binding.RootBinding;
import cn.mtjandroidkc.plpctseasy.R;

/** Binding of layout/rallavel_card_dialog (rallavel.dialog.RallaVelDialog2: the card flip, the cash and the continue button); it binds no variables. */
public class DialogVirunRallaVelBinding extends RootBinding {

    /**
     * Each field's type must match its view in the layout: findViewById infers the type, so a
     * mismatch throws ClassCastException when the binding is built.
     */
    public final LinearLayout clRallaVelDialogRoot;
    public final ImageView ivRallaVelDialogClose;
    public final ImageView ivRallaVelDialogCard;
    public final TextView tvRallaVelDialogCashTitle;
    public final TextView tvRallaVelDialogCash;
    public final TextView tvRallaVelDialogCashHint;
    public final TextView tvRallaVelDialogNum;
    /**
     * The binding only holds these Lottie views; it starts no animation.
     */
    public final LottieAnimationView ltRallaVelDialogProgress;
    public final LottieAnimationView ltRallaVelDialogProgressHint;
    public final TextView tvRallaVelDialogProgressHint;
    public final LottieAnimationView ltRallaVelDialogFinger;
    public final FrameLayout clRallaVelDialogContinue;
    public final TextView tvRallaVelDialogContinue;
    public final FrameLayout adContainer;

    /**
     * An id missing from the layout leaves its field null rather than failing.
     */
    public DialogVirunRallaVelBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.clRallaVelDialogRoot = root.findViewById(R.id.clRallaVelDialogRoot);
        this.ivRallaVelDialogClose = root.findViewById(R.id.ivRallaVelDialogClose);
        this.ivRallaVelDialogCard = root.findViewById(R.id.ivRallaVelDialogCard);
        this.tvRallaVelDialogCashTitle = root.findViewById(R.id.tvRallaVelDialogCashTitle);
        this.tvRallaVelDialogCash = root.findViewById(R.id.tvRallaVelDialogCash);
        this.tvRallaVelDialogCashHint = root.findViewById(R.id.tvRallaVelDialogCashHint);
        this.tvRallaVelDialogNum = root.findViewById(R.id.tvRallaVelDialogNum);
        this.ltRallaVelDialogProgress = root.findViewById(R.id.ltRallaVelDialogProgress);
        this.ltRallaVelDialogProgressHint = root.findViewById(R.id.ltRallaVelDialogProgressHint);
        this.tvRallaVelDialogProgressHint = root.findViewById(R.id.tvRallaVelDialogProgressHint);
        this.ltRallaVelDialogFinger = root.findViewById(R.id.ltRallaVelDialogFinger);
        this.clRallaVelDialogContinue = root.findViewById(R.id.clRallaVelDialogContinue);
        this.tvRallaVelDialogContinue = root.findViewById(R.id.tvRallaVelDialogContinue);
        this.adContainer = root.findViewById(R.id.adContainer);
        // Stores this binding on the root view so it can be found again from the view.
        setRootTag(root);
        invalidateAll();
    }

    public static DialogVirunRallaVelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attach false, inflate returns the layout's own root and still takes layout params
        // from root when one is given.
        View view = inflater.inflate(R.layout.rallavel_card_dialog, root, false);
        // Because attaching is done by hand, a null root leaves the view detached whatever
        // attachToRoot says.
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return new DialogVirunRallaVelBinding(null, view);
    }
}
