package app.ui.module.phrase;

import cn.mtjandroidkc.plpctseasy.R;

/** Layout ids of the module's binding layouts, read by com.mc.cpyr.module_phrase.DataBinderMapperImpl. */
public final class Layouts {

    public static final int phraseItem = R.layout.phrase_item;

    private Layouts() {
    }
}
