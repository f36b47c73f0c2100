package app.sleep.module.feature.main;

import cn.mtjandroidkc.plpctseasy.R;

/** Layout ids of the module's binding layouts, read by com.mc.cpyr.walk_run.module_sleep.DataBinderMapperImpl. */
public final class Layouts {

    public static final int ad_placement = R.layout.sleep_ad_placement;

    public static final int feature_switch = R.layout.sleep_feature_switch;

    public static final int route_entry = R.layout.sleep_route_entry;

    public static final int sleep_item = R.layout.sleep_item;

    private Layouts() {
    }
}
