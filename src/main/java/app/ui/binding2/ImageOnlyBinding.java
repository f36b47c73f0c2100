package app.ui.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of a layout that is a single image (app.ui.res.LayoutIds.layoutCard); ImageBinding is the
 * one the com.mc.cpyr.running.common mapper builds.
 */
public abstract class ImageOnlyBinding extends ViewDataBinding {

    public final AppCompatImageView image;

    protected ImageOnlyBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView image) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
    }
}
