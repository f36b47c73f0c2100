/*
 * Holds the news_ad_card_3 card's media container, clickable area, title, logo and call-to-action
 * button, found by id under the root; its fields match ItemBinding2's but it inflates its own
 * layout.
 */
package app.news.hot.fragment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.binding.RootBinding;
import cn.mtjandroidkc.plpctseasy.R;

/** Binding of layout/news_ad_card_3 (app.ui.item.ThirdItemViewHolder): the news list's ad card. */
public class ThirdItemBinding extends RootBinding {
    public final FrameLayout mediaContainer;
    public final View clickable;
    public final TextView title;
    public final ImageView logo;
    public final Button callToAction;

    public ThirdItemBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        mediaContainer = root.findViewById(R.id.mediaContainer);
        clickable = root.findViewById(R.id.clickable);
        title = root.findViewById(R.id.title);
        logo = root.findViewById(R.id.logo);
        // A Java field takes null here when the layout lacks callToAction; a view of another type
        // throws a ClassCastException.
        callToAction = root.findViewById(R.id.callToAction);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * attachToParent true makes inflate return parent, so the binding would wrap parent, not the
     * card.
     */
    public static ThirdItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ThirdItemBinding(null, inflater.inflate(R.layout.news_ad_card_3, parent, attachToParent));
    }
}
