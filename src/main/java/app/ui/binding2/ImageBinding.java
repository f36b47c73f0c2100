package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public class ImageBinding extends ImageOnlyBinding {

    public static final ViewDataBinding.oo0o0O0_2 sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    public long dirtyFlags = -1L;

    public ImageBinding(oo0o0O0.oOOo0OOo.oooo0O0o_2 bindingComponent, View root) {
        this(bindingComponent, root, oO0o0ooO(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public ImageBinding(oo0o0O0.oOOo0OOo.oooo0O0o_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[0]);
        image.setTag(null);
        oo0Oo(root);
        oOOoOo();
    }

    @Override
    public void oOOoOo() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        oOO0o0o();
    }

    @Override
    public boolean ooooO0O0() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public boolean oO00Oo0(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void oOO0Oo00() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
