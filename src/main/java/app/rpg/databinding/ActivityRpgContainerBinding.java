package app.rpg.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import app.rpg.R;
import app.ui.binding.RootBinding;

/** Binding of layout/activity_rpg_container (the RPG container: the routed page and an ad below it); it binds no variables. */
public class ActivityRpgContainerBinding extends RootBinding {

    public final FrameLayout fragmentContainer;
    public final FrameLayout adContainer;

    public ActivityRpgContainerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.fragmentContainer = root.findViewById(R.id.fragment_container);
        this.adContainer = root.findViewById(R.id.ad_container);
        setRootTag(root);
        invalidateAll();
    }
}
