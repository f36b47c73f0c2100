package app.feature.core.signin.ui;

import cn.mtjandroidkc.plpctseasy.R;

/** Layout ids of the module's binding layouts, read by com.mc.cpyr.walk_run.module_signin.DataBinderMapperImpl. */
public final class BaseDialogFragment {

    public static final int dialog_sign_tips = R.layout.dialog_sign_tips;

    public static final int fragment_sign_in_v2 = R.layout.fragment_sign_in_v2;

    public static final int include_sign_tips = R.layout.include_sign_tips;

    private BaseDialogFragment() {
    }
}
