package app.ui.module.mirorio;

import cn.mtjandroidkc.plpctseasy.R;

/** Layout ids of the module's binding layouts, read by com.mc.cpyr.module_mirorio.DataBinderMapperImpl. */
public final class Layouts {

    public static final int primaryItem = R.layout.mirorio_primary_item;

    public static final int secondaryItem = R.layout.mirorio_secondary_item;

    private Layouts() {
    }
}
