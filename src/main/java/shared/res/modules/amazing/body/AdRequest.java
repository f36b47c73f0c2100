package shared.res.modules.amazing.body;

import cn.mtjandroidkc.plpctseasy.R;

/** Layout ids of the module's binding layouts, read by com.mc.cpyr.amazing.module_body.DataBinderMapperImpl. */
public final class AdRequest {

    public static final int newInstance = R.layout.amazing_body;

    private AdRequest() {
    }
}
