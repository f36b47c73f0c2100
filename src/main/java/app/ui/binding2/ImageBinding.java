/*
 * Binds a layout whose only view is an image, and applies no values to it. The constructor maps a
 * single slot with no id map, so the image is found by its tag. It passes the image to the
 * superclass and schedules a first rebind, and executeBindings then only clears the dirty flags.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public class ImageBinding extends ImageOnlyBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because the single view is located by tag alone.
     */
    public static final SparseIntArray sViewsWithIds = null;

    public long dirtyFlags = -1L;

    public ImageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public ImageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[0]);
        image.setTag(null);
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
        // The flags are zeroed without being read, so hasPendingBindings returns false after each
        // pass.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
