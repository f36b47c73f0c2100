/*
 * Abstract base for a screen with a root layout, a title text view and a RecyclerView. A subclass
 * maps the views and passes them here, where they are stored as final fields once ViewDataBinding
 * has the component, root and observable count.
 */
package app.ui.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListScreenBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    public final AppCompatTextView titleText;
    public final RecyclerView recyclerView;

    public ListScreenBinding(Object component, View root, int numBindings, ConstraintLayout rootLayout, AppCompatTextView subtitleText, AppCompatTextView titleText, AppCompatTextView tipText, RecyclerView recyclerView) {
        super(component, root, numBindings);

        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
    }
}
