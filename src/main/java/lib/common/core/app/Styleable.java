package lib.common.core.app;

import cn.mtjandroidkc.plpctseasy.R;

/** The CashProgressLayout attributes (res/values/wallet_attrs.xml), as it reads them. */
public final class Styleable {

    public static final int[] CashProgressLayout = R.styleable.CashProgressLayout;
    public static final int mode = R.styleable.CashProgressLayout_mode;

    private Styleable() {
    }
}
