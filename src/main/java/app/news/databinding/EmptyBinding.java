package app.news.databinding;

import android.view.View;

import app.ui.binding.RootBinding;

/** Binding of layout/news_empty, included as the empty/error view of the news screens. */
public class EmptyBinding extends RootBinding {
    public final View emptyView;

    public EmptyBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        emptyView = root;
        invalidateAll();
    }
}
