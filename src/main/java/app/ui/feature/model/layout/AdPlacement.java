package app.ui.feature.model.layout;

import cn.mtjandroidkc.plpctseasy.R;

/** Layout ids of the module's binding layouts, read by com.mc.cpyr.rgp.model.DataBinderMapperImpl. */
public final class AdPlacement {

    public static final int HEADER = R.layout.model_header;

    public static final int CONTENT = R.layout.model_content;

    public static final int ROUTE_ENTRY = R.layout.model_route_entry;

    private AdPlacement() {
    }
}
