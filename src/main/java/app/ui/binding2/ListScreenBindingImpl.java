/*
 * Binds a title above a list for the withdraw view. It finds the root layout, title and recycler
 * view by id, and keeps a single dirty flag whose only job is to report a pending rebind until
 * executeBindings clears it.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import cn.mtjandroidkc.plpctseasy.R;

/** The ListScreenBinding of layout/layout_dialog (CommonWithdrawView): title over a list; it binds no expression. */
public class ListScreenBindingImpl extends ListScreenBinding {

    /**
     * Starts true so the binding reports pending work before its first executeBindings.
     */
    private boolean dirty = true;

    public ListScreenBindingImpl(DataBindingComponent component, View root) {
        // The second and fourth view arguments are null, so those fields of ListScreenBinding stay
        // null for this layout.
        super(component, root, 0, root.findViewById(R.id.root_layout), null, root.findViewById(R.id.title_text), null,
                root.findViewById(R.id.recycler_view));
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is read and written under this lock because invalidateAll may run on any thread
        // while the rebind runs on the main thread.
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is all a rebind does, as no expression is evaluated.
        synchronized (this) {
            dirty = false;
        }
    }
}
