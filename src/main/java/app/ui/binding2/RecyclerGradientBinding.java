/*
 * Binds a list screen and paints its title text view with a three-colour, left-to-right gradient
 * on a rounded rectangle. Construction maps five view slots, stores them through
 * ListScreenBinding, clears the tags of the two views found by tag and requests a rebind. The
 * later executeBindings call takes and clears the dirty flags under a lock, and builds the
 * background only when bit 0 was set.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.forjrking.drawable.Shape;
import com.mc.cpyr.lib_common.databinding.DrawableLoader;

import app.ui.res.ViewIds;
import app.util.crypto.StringDecoder;
import app.util.crypto.StringDecryptor;
import ui.util.BackgroundBinder;

public class RecyclerGradientBinding extends ListScreenBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Filled by the static block further down. Java runs that block during class initialisation,
     * before any constructor can read the map, so its place after the methods does not matter.
     */
    public static final SparseIntArray sViewsWithIds;


    public long dirtyFlags = -1L;

    public RecyclerGradientBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {

        // Five slots: slots 0 and 1 are filled by tag, and slots 2 to 4 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public RecyclerGradientBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 goes to the subtitle parameter and slot 1 goes to the title parameter, so the
        // slot order is not the parameter order.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2], (RecyclerView) bindings[4]);
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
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

    static {

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.cornerViewId, 2);
        sViewsWithIds.put(ViewIds.tipViewId, 3);
        sViewsWithIds.put(ViewIds.pageViewId, 4);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Only bit 0 is ever set, by invalidateAll. Because the flags were already cleared above,
        // a second call with no new invalidation does nothing.
        if ((dirtyFlags & 1L) != 0L) {

            AppCompatTextView appCompatTextView = this.titleText;


            // Left-to-right gradient background with rounded corners
            DrawableLoader builder = DrawableLoader.builder(Shape.RECTANGLE);
            builder.gradientHexColors(DrawableLoader.GradientAngle.LEFT_RIGHT,
                    StringDecryptor.decrypt2(new byte[]{}, 156),
                    StringDecoder.decrypt2(new byte[]{}, 113),
                    StringDecryptor.decrypt2(new byte[]{}, 234));
            builder.cornerRadius(17.0F);
            BackgroundBinder.applyBackground(appCompatTextView, builder);

        }
    }
}
