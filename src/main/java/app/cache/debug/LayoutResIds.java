package app.cache.debug;

import cn.mtjandroidkc.plpctseasy.R;

public final class LayoutResIds {
    public static final int acitvity_filterinstalled = R.layout.translate_activity;
    public static final int activity_main = R.layout.translate_config;
    public static final int activity_router = R.layout.layout_result;
    public static final int fragment_feature = R.layout.item_record_fab;
}
