/*
 * Exposes the views of an ad card with a call-to-action button: the root frame used as click
 * target, the media container, title, button and logo. inflate creates the view and the binding
 * directly, attaching it to the parent only on request.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import cn.mtjandroidkc.plpctseasy.R;

/** Binding of layout/text_item (app.ui.delegate.TextItemDelegate: a native ad card with a call-to-action button); it binds no variables. */
public class TextItemBinding extends RootBinding {

    public final FrameLayout clickableView;
    public final FrameLayout mediaContainer;
    public final TextView titleView;
    public final Button callToActionView;
    public final ImageView logoView;

    public TextItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The layout's root must be a FrameLayout for this cast to succeed.
        this.clickableView = (FrameLayout) root;
        // Looked up once at construction; a missing id leaves the field null.
        this.mediaContainer = root.findViewById(R.id.media_container);
        this.titleView = root.findViewById(R.id.title_view);
        this.callToActionView = root.findViewById(R.id.call_to_action_view);
        this.logoView = root.findViewById(R.id.logo_view);
        setRootTag(root);
        invalidateAll();
    }

    public static TextItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflating without attaching returns the card view itself, which is what the binding must
        // wrap; adding it to root is done separately below.
        View view = inflater.inflate(R.layout.text_item, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        // The binding component is null because no binding adapters are needed.
        return new TextItemBinding(null, view);
    }
}
