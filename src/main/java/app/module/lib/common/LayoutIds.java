package app.module.lib.common;

import cn.mtjandroidkc.plpctseasy.R;

/** The lib_common header layouts, as CommonHeaderToolbar and CommonUserWalletView inflate them. */
public final class LayoutIds {

    public static final int headerToolbar = R.layout.common_header_toolbar;
    public static final int userWalletView = R.layout.common_user_wallet;

    private LayoutIds() {
    }
}
