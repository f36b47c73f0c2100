package lib.common.core.app;

import cn.mtjandroidkc.plpctseasy.R;

/** The lib_common progress layout, as CashProgressLayout inflates it. */
public final class LayoutIds {

    public static final int cashProgress = R.layout.cash_progress_layout;

    private LayoutIds() {
    }
}
