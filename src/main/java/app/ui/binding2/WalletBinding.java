/*
 * Binds a wallet layout. The root ConstraintLayout is kept here, and the four other views go to
 * FingerprintBinding. The id map puts the toolbar, content, tab and footer views into slots 1 to
 * 4, while slot 0, the root, is found by tag and has that tag cleared. No values are bound, so
 * executeBindings only resets the dirty flags.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mc.cpyr.running.common.widgets.UserWalletView;
import com.tz.gg.pipe.view.AutoInsetView;

import app.ui.res.ViewIds;

public class WalletBinding extends FingerprintBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    public WalletBinding(androidx.databinding.DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 5, sIncludes, sViewsWithIds));
    }

    public WalletBinding(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        // The slot order matches the superclass parameters: slot 1 is the inset view, slot 2 the
        // layout, slot 3 the text view and slot 4 the wallet view.
        super(component, root, 0, (AutoInsetView) bindings[1], (ConstraintLayout) bindings[2], (AppCompatTextView) bindings[3], (UserWalletView) bindings[4]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Same as 1L. Any non-zero value makes hasPendingBindings return true until the next
            // executeBindings call.
            dirtyFlags = 0x1L;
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
        sViewsWithIds.put(ViewIds.toolbarViewId, 1);
        sViewsWithIds.put(ViewIds.contentViewId, 2);
        sViewsWithIds.put(ViewIds.tabViewId, 3);
        sViewsWithIds.put(ViewIds.footerViewId, 4);
    }

    @Override
    public void executeBindings() {
        // Resets without reading the flags, since there is nothing conditional to update.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
