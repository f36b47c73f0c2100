package app.walkrun.step.module.main;

import cn.mtjandroidkc.plpctseasy.R;

/** Layout ids of the module's binding layouts, read by com.mc.cpyr.walk_run.module_step.DataBinderMapperImpl. */
public final class AdRequest {

    public static final int newInstance = R.layout.first_layout;

    public static final int secondLayout = R.layout.second_layout;

    private AdRequest() {
    }
}
