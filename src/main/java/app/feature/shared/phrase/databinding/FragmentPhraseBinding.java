/*
 * Holds direct references to the phrase screen's views, found once by id in the constructor. No
 * variables are bound, so callers drive every view through these fields.
 */
package app.feature.shared.phrase.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.RootBinding;
import cn.mtjandroidkc.plpctseasy.R;
import com.mc.cpyr.lib_common.widgets.header.CommonHeaderToolbar;

/** Binding of layout/fragment_phrase (com.mc.cpyr.module_phrase.ui.PhraseFragment); it binds no variables. */
public class FragmentPhraseBinding extends RootBinding {

    /**
     * findViewById gives null for an id the layout lacks, so a missing view leaves its field null
     * rather than failing construction.
     */
    public final FrameLayout animRoot;
    public final CommonHeaderToolbar header;
    public final TextView totalText;
    public final TextView coinText;
    public final FrameLayout phraseCard;
    public final RecyclerView phraseList;
    public final RecyclerView listRecycler;
    public final ImageView bonusIcon;
    public final TextView claimButton;
    public final FrameLayout adContainer;

    /**
     * All lookups finish before setRootTag and invalidateAll run, so the binding is complete
     * before it is tied to its root.
     */
    public FragmentPhraseBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.animRoot = root.findViewById(R.id.animRoot);
        this.header = root.findViewById(R.id.header);
        this.totalText = root.findViewById(R.id.totalText);
        this.coinText = root.findViewById(R.id.coinText);
        this.phraseCard = root.findViewById(R.id.phraseCard);
        this.phraseList = root.findViewById(R.id.phraseList);
        this.listRecycler = root.findViewById(R.id.listRecycler);
        this.bonusIcon = root.findViewById(R.id.bonusIcon);
        this.claimButton = root.findViewById(R.id.claimButton);
        this.adContainer = root.findViewById(R.id.adContainer);
        setRootTag(root);
        invalidateAll();
    }
}
