/*
 * Holds the hot-news input layout's search field and its search and confirm buttons, found by id
 * when the binding is built.
 */
package app.base.feature.news.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import app.ui.binding.RootBinding;
import cn.mtjandroidkc.plpctseasy.R;

/** Binding of layout/news_hot_input (com.vellafen.apiimpl.news.ui.hot.HotInputActivity). */
public class Binding extends RootBinding {
    public final EditText searchInput;
    public final Button searchButton;
    public final Button confirmButton;

    public Binding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // findViewById returns null when the layout has no view with that id, leaving that field
        // null.
        searchInput = root.findViewById(R.id.searchInput);
        searchButton = root.findViewById(R.id.searchButton);
        confirmButton = root.findViewById(R.id.confirmButton);
        invalidateAll();
    }
}
