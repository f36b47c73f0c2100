/*
 * Binds a layout holding a button and two text views, and gives the button a three-colour,
 * left-to-right gradient background. The second constructor takes the view array from mapBindings
 * and passes the button and text views to LayoutItemBinding. It then calls invalidateAll, which
 * marks the binding dirty and asks for a rebind. The later executeBindings call reads and clears
 * the dirty flag under a lock, and builds the drawable only when bit 0 was set.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.github.forjrking.drawable.Shape;
import com.mc.cpyr.lib_common.databinding.DrawableLoader;

import app.ui.res.ViewIds;
import app.util.crypto.StringDecryptor;
import ui.util.BackgroundBinder;

public class GradientButtonBinding extends LayoutItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {

        // Views with rootViewId go to slot 2 and views with labelViewId go to slot 3 of the array
        // that mapBindings builds. Slots 0 and 1 are not in this map, so they are filled from
        // tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.rootViewId, 2);
        sViewsWithIds.put(ViewIds.labelViewId, 3);
    }

    /**
     * Starts with every bit set. The invalidateAll call in the constructor narrows it to 1, the
     * only bit that executeBindings checks.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    public GradientButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots, because 3 is the highest index used in the map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public GradientButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The text views reach the superclass in the order slot 3, then slot 2, not in slot order.
        super(bindingComponent, root, 0, (AppCompatButton) bindings[1], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2]);
        // Clears the tag that mapBindings used to find the button.
        button.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing the flags in one locked step means a rebind requested while the
        // drawable is being built sets the flag again for the next pass, rather than being wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((dirtyFlags & 1L) != 0L) {

            AppCompatButton appCompatButton = this.button;

            // Left-to-right gradient background with rounded corners
            DrawableLoader builder = DrawableLoader.builder(Shape.RECTANGLE);
            // The three colour strings come from decrypt2 calls and are passed in gradient order,
            // left to right.
            builder.gradientHexColors(DrawableLoader.GradientAngle.LEFT_RIGHT,
                    StringDecryptor.decrypt2(new byte[]{}, 10),
                    StringDecryptor.decrypt2(new byte[]{}, 247),
                    StringDecryptor.decrypt2(new byte[]{}, 26));
            builder.cornerRadius(17.0F);

            BackgroundBinder.applyBackground(appCompatButton, builder);


        }
    }
}
