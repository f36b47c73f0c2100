/*
 * Abstract base that keeps an icon image, a content layout and a title text view handed over by a
 * subclass constructor, and exposes them as final fields after passing the component, root and
 * binding count to RootBinding.
 */
package app.ui.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding extends app.ui.binding.RootBinding {

    public final AppCompatImageView iconImage;
    public final ConstraintLayout contentLayout;
    public final AppCompatTextView titleText;


    public ImageTextBinding(Object component, View root, int numBindings, AppCompatImageView iconImage, ConstraintLayout contentLayout, AppCompatTextView titleText, AppCompatTextView subtitleText) {
        super(component, root, numBindings);

        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.titleText = titleText;

    }
}
