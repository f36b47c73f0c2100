/*
 * Collects the badge layout's views in one walk of the tree: mapBindings fills an array slot for
 * each id registered in sViewsWithIds, and the private constructor casts those slots into fields.
 * With no variables, the binding lifecycle methods do nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.R;

/** Binding of layout/badge_view (a tab's icon, name, number badge and dot badge); it binds no variables. */
public class BadgeViewBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_icon, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_badge, 3);
        sViewsWithIds.put(R.id.view_dot, 4);
    }

    public final ImageView ivIcon;
    public final TextView tvName;
    public final TextView tvBadge;
    public final View viewDot;

    public BadgeViewBinding(DataBindingComponent bindingComponent, View root) {
        // The size 5 covers slots 0 to 4, and the four ids take slots 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private BadgeViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // A view of another type under these ids throws ClassCastException while the binding is
        // built.
        this.ivIcon = (ImageView) bindings[1];
        this.tvName = (TextView) bindings[2];
        this.tvBadge = (TextView) bindings[3];
        this.viewDot = (View) bindings[4];
        // Stores this binding on the root so it can be found again from the view.
        setRootTag(root);
    }

    public static BadgeViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.badge_view, root, attachToRoot, null);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Nothing is bound, so no work is ever pending.
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
