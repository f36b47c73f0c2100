/*
 * Builds the binding for a result popup: one walk of the view tree finds the title, animation and
 * subtitle views, and they are passed to the superclass constructor.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;

import cn.mtjandroidkc.plpctseasy.R;

/** The LottieLayoutBinding built for layout/popup_scenes_result (app.startup.LayoutIds.layout). */
public class LottieLayoutBindingImpl extends LottieLayoutBinding {

    /**
     * Maps each view id to its slot in the four-slot array that mapBindings returns; slots 1 to 3
     * match the order of the superclass constructor's arguments.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.lottie_view, 2);
        sViewsWithIds.put(R.id.subtitle_text, 3);
    }

    public LottieLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private LottieLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (LottieAnimationView) bindings[2],
                (TextView) bindings[3], (ConstraintLayout) bindings[0]);
        rootLayout.setTag(null);
        // Records this binding on the root view so DataBindingUtil.getBinding can find it from
        // that view.
        setRootTag(root);
        invalidateAll();
    }
}
