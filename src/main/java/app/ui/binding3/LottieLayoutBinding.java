/*
 * Binds one layout to a title, a subtitle, a Lottie animation view and the root ConstraintLayout.
 * Instances come from the inflate methods, which hand the layout id to
 * ViewDataBinding.inflateInternal.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.startup.LayoutIds;

public abstract class LottieLayoutBinding extends app.ui.binding.RootBinding {
    @NonNull
    public final TextView titleText;

    @NonNull
    public final LottieAnimationView lottieView;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Stores the view references after the superclass records the binding component, root view and
     * local field count; all four views must be non-null.
     */
    public LottieLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView titleText, LottieAnimationView lottieView, TextView subtitleText,
            ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.lottieView = lottieView;
        this.subtitleText = subtitleText;
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static LottieLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default binding component that DataBindingUtil returns.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LottieLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated view is attached to root, which must then be
        // non-null.
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.layout, root, attachToRoot, component);
    }
}
