/*
 * Collects int layout constants: nine literal values, plus textToolbar and userWalletView, which
 * are read from the generated R class.
 */
package app.ui.res;

public final class LayoutIds {
    /**
     * These literals are not linked to any R entry, so changing the layouts does not update them;
     * they must be kept in step by hand.
     */
    public static final int layoutFragment = 2131493438;
    public static final int layoutActivity = 2131493440;

    public static final int layoutDialog = 2131493435;

    public static final int layoutItem = 2131493436;
    public static final int layoutCard = 2131493434;
    public static final int layoutList = 2131493439;

    public static final int layoutBanner = 2131493433;
    public static final int layoutFooter = 2131493441;

    public static final int layoutHeader = 2131493437;

    /** com.mc.cpyr.running.common.widgets.TextToolbar's bar. */
    public static final int textToolbar = cn.mtjandroidkc.plpctseasy.R.layout.text_toolbar;

    /** com.mc.cpyr.running.common.widgets.UserWalletView's content. */
    public static final int userWalletView = cn.mtjandroidkc.plpctseasy.R.layout.user_wallet_view;
}
