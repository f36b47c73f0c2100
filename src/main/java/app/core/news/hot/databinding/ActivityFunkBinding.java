/*
 * Looks up the views of a screen with a WebView, title, progress bar, back and close buttons and
 * an ad frame, once in the constructor, and keeps each in a public final field.
 */
package app.core.news.hot.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.news.databinding.EmptyBinding;
import app.ui.binding.RootBinding;
import cn.mtjandroidkc.plpctseasy.R;

/** Binding of layout/news_activity_funk (c.olb.us.FunkEE). */
public class ActivityFunkBinding extends RootBinding {
    public final WebView webView;
    public final TextView titleView;
    public final ProgressBar progressBar;
    public final EmptyBinding errorLayout;
    public final ImageView backButton;
    public final ImageView closeButton;
    public final FrameLayout adContainer;

    /**
     * An id missing from the layout leaves its field null, since findViewById returns null rather
     * than failing.
     */
    public ActivityFunkBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        webView = root.findViewById(R.id.webView);
        titleView = root.findViewById(R.id.titleView);
        progressBar = root.findViewById(R.id.progressBar);
        // The include's id finds the included layout's root, which EmptyBinding then wraps.
        errorLayout = new EmptyBinding(bindingComponent, root.findViewById(R.id.errorLayout));
        backButton = root.findViewById(R.id.backButton);
        closeButton = root.findViewById(R.id.closeButton);
        adContainer = root.findViewById(R.id.adContainer);
        invalidateAll();
    }
}
