/*
 * Holds the views of an ad card with an animation for code that fills them directly: the root
 * frame as click target, media container, image, title, body, logo and a Lottie animation view.
 * inflate builds the binding itself instead of going through DataBindingUtil.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;

import cn.mtjandroidkc.plpctseasy.R;

/** Binding of layout/lottie_item (app.ui.delegate.LottieItemDelegate: a native ad card with an animation); it binds no variables. */
public class LottieItemBinding extends RootBinding {

    public final FrameLayout clickableView;
    public final FrameLayout mediaContainer;
    public final ImageView imageView;
    public final TextView titleView;
    public final TextView bodyView;
    public final ImageView logoView;
    public final LottieAnimationView animationView;

    public LottieItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Casting the root means this layout must have a FrameLayout at its top; otherwise
        // construction fails with ClassCastException.
        this.clickableView = (FrameLayout) root;
        // These lookups run once, in the constructor, so each field keeps the view found now, or
        // null when the id is absent.
        this.mediaContainer = root.findViewById(R.id.media_container);
        this.imageView = root.findViewById(R.id.image_view);
        this.titleView = root.findViewById(R.id.title_view);
        this.bodyView = root.findViewById(R.id.body_view);
        this.logoView = root.findViewById(R.id.logo_view);
        this.animationView = root.findViewById(R.id.animation_view);
        setRootTag(root);
        invalidateAll();
    }

    public static LottieItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passing false keeps the returned view as the item itself; with true the parent would
        // come back and the casts above would target it.
        View view = inflater.inflate(R.layout.lottie_item, root, false);
        if (attachToRoot && root != null) {
            // Attached by hand, and only when root is non-null; a null root with attachToRoot true
            // leaves the view detached.
            root.addView(view);
        }
        return new LottieItemBinding(null, view);
    }
}
