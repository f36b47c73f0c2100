package app.cache.debug.kits;

import cn.mtjandroidkc.plpctseasy.R;

/** Layout ids of the kits module's binding layouts, read by com.tz.gg.kits.DataBinderMapperImpl. */
public final class AdRequest {

    public static final int activity_list_dialog = R.layout.activity_list_dialog;

    public static final int fragment_call_dialog = R.layout.fragment_call_dialog;

    private AdRequest() {
    }
}
