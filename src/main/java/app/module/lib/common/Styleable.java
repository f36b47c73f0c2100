/*
 * Re-exports the two header styleable arrays and their attribute indices under shorter names for
 * the header widgets.
 */
package app.module.lib.common;

import cn.mtjandroidkc.plpctseasy.R;

/** The lib_common header attributes (res/values/wallet_attrs.xml), as CommonHeaderToolbar and CommonUserWalletView read them. */
public final class Styleable {

    public static final int[] HeaderToolbar = R.styleable.HeaderToolbar;
    /**
     * Each index is a position within its matching array, for use on a TypedArray obtained with
     * that array.
     */
    public static final int HeaderToolbar_background = R.styleable.HeaderToolbar_background;
    public static final int HeaderToolbar_mode = R.styleable.HeaderToolbar_mode;
    public static final int[] UserWalletView = R.styleable.CommonUserWalletView;
    public static final int UserWalletView_label = R.styleable.CommonUserWalletView_label;

    private Styleable() {
    }
}
