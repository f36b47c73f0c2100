package app.navigation.route.ui;

import cn.mtjandroidkc.plpctseasy.R;

/**
 * Layout ids of the pipe module's four binding layouts, read by com.tz.gg.pipe.DataBinderMapperImpl
 * (ID_1..ID_4 in the order of its LAYOUT_* indexes); each layout is named after its binding class.
 */
public final class ListViewModel {

    public static final int ID_1 = R.layout.ad_placement;

    public static final int ID_2 = R.layout.filter_parcel;

    public static final int ID_3 = R.layout.route_entry;

    public static final int ID_4 = R.layout.feature_switch;

    private ListViewModel() {
    }
}
