/*
 * Holds int colour constants: three are literal values, and toolbarText is taken from the
 * generated R class.
 */
package app.ui.res;

public final class ColorIds {


    public static final int colorPrimary = 2131100236;
    public static final int colorAccent = 2131100223;
    public static final int colorText = 2131099724;

    /** TextToolbar's text colour in mode 1. */
    public static final int toolbarText = cn.mtjandroidkc.plpctseasy.R.color.toolbar_text;
}
