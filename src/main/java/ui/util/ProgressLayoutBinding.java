/*
 * Binds a progress layout's observable progress, maximum and marker text to two progress bars and
 * a text view, and redraws whenever any of those three observables changes. setLayout moves one
 * shared change callback from the old layout's observables to the new layout's, then marks the
 * binding dirty. invalidateAll and executeBindings share a dirty flag guarded by the object's
 * lock. executeBindings clears the flag and takes the layout under that lock, then writes the
 * views outside it.
 */
package ui.util;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;

import cn.mtjandroidkc.plpctseasy.R;
import com.mc.cpyr.lib_common.widgets.CashProgressLayout;

/**
 * Binding of layout/cash_progress_layout (CashProgressLayout): its variable is the layout itself, whose progress fills
 * the main bar up to 30 and the secondary bar beyond it (out of mMaxProgress), with sMAX in the marker.
 */
public class ProgressLayoutBinding extends ViewDataBinding {

    /**
     * Fixed scale of the main bar: progress up to this value fills the main bar, and any remainder
     * moves to the secondary bar.
     */
    private static final int MAIN_BAR_MAX = 30;

    public final ProgressBar progressBar;
    public final ProgressBar secondaryProgressBar;
    public final TextView markerText;

    private CashProgressLayout layout;
    /**
     * Starts true so that the first executeBindings call draws the views; it is read and written
     * only while holding the lock on this.
     */
    private boolean dirty = true;

    /**
     * A single callback instance serves all three observables, so setLayout can remove it by
     * identity.
     */
    private final Observable.OnPropertyChangedCallback onChange = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // Any property change marks the whole binding dirty; the binding does not track which
            // observable changed.
            invalidateAll();
        }
    };

    public ProgressLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // The binding has no tracked local fields, so changes arrive through onChange rather than
        // onFieldChange.
        super(bindingComponent, root, 0);
        this.progressBar = root.findViewById(R.id.progress_bar);
        this.secondaryProgressBar = root.findViewById(R.id.secondary_progress_bar);
        this.markerText = root.findViewById(R.id.marker_text);
        setRootTag(root);
        invalidateAll();
    }

    public CashProgressLayout getLayout() {
        return layout;
    }

    public void setLayout(CashProgressLayout layout) {
        // Detach from the previous layout first, so a replaced layout's later changes no longer
        // trigger rebinds of this binding.
        if (this.layout != null) {
            this.layout.getMProgress().removeOnPropertyChangedCallback(onChange);
            this.layout.getSMAX().removeOnPropertyChangedCallback(onChange);
            this.layout.getMMaxProgress().removeOnPropertyChangedCallback(onChange);
        }
        this.layout = layout;
        if (layout != null) {
            layout.getMProgress().addOnPropertyChangedCallback(onChange);
            layout.getSMAX().addOnPropertyChangedCallback(onChange);
            layout.getMMaxProgress().addOnPropertyChangedCallback(onChange);
        }
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        // No fields are registered, so there is never a field change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        CashProgressLayout current;
        synchronized (this) {
            dirty = false;
            // Copying the layout under the lock keeps a concurrent setLayout from swapping it in
            // the middle of a bind.
            current = layout;
        }
        if (current == null) {
            return;
        }
        Integer progress = current.getMProgress().get();
        // A null progress counts as 0, which leaves both bars empty.
        int value = progress == null ? 0 : progress;
        Integer max = current.getMMaxProgress().get();
        progressBar.setMax(MAIN_BAR_MAX);
        // For progress 45 with a maximum of 100, the main bar shows 30 of 30 and the secondary bar
        // shows 15 of 100; for progress 12, they show 12 and 0.
        progressBar.setProgress(Math.min(value, MAIN_BAR_MAX));
        // A null maximum gives the secondary bar a maximum of 0.
        secondaryProgressBar.setMax(max == null ? 0 : max);
        secondaryProgressBar.setProgress(Math.max(value - MAIN_BAR_MAX, 0));
        markerText.setText(current.getSMAX().get());
    }
}
