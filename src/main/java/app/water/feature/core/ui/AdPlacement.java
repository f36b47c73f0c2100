package app.water.feature.core.ui;

import cn.mtjandroidkc.plpctseasy.R;

/** Layout ids of the module's binding layouts, read by com.mc.cpyr.amazing.module_water.DataBinderMapperImpl. */
public final class AdPlacement {

    public static final int waterLayout = R.layout.water_layout;

    public static final int waterView = R.layout.water_view;

    public static final int routeEntry = R.layout.water_route_entry;

    public static final int featureSwitch = R.layout.water_feature_switch;

    private AdPlacement() {
    }
}
