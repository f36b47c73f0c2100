/*
 * Declares the views of a gradient button layout as final fields set once by the subclass
 * constructor: the button and two text views. Reading and filling them is left to callers.
 */
package app.ui.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/layout_item (implemented by GradientButtonBinding): the gradient button and its two texts. */
public abstract class LayoutItemBinding extends ViewDataBinding {

    public final AppCompatButton button;
    public final AppCompatTextView labelView;
    /**
     * Despite its name this is a text view, not the binding's root; the root comes from getRoot.
     */
    public final AppCompatTextView rootView;

    public LayoutItemBinding(Object component, View root, int numBindings, AppCompatButton button,
            AppCompatTextView labelView, AppCompatTextView rootView) {
        // numBindings is handed straight up as the count of observed local fields.
        super(component, root, numBindings);
        this.button = button;
        this.labelView = labelView;
        this.rootView = rootView;
    }
}
