/*
 * Holds literal int view identifiers used as keys in binding id maps, such as rootViewId and
 * labelViewId for GradientButtonBinding, and the toolbar, content, tab and footer ids for
 * WalletBinding.
 */
package app.ui.res;

public final class ViewIds {
    /**
     * Values must stay distinct within any one map. SparseIntArray.put with an existing key
     * replaces that entry's slot, so the earlier view would no longer be mapped.
     */
    public static final int rootViewId = 2131298340;
    public static final int dialogViewId = 2131296842;
    public static final int overlayViewId = 2131298371;
    public static final int cardViewId = 2131296924;
    public static final int shadowViewId = 2131298736;
    public static final int headerViewId = 2131298038;
    public static final int listViewId = 2131298970;
    public static final int subtitleViewId = 2131298016;
    public static final int tabViewId = 2131298366;
    public static final int contentViewId = 2131298365;
    public static final int footerViewId = 2131298372;
    public static final int progressViewId = 2131296772;
    public static final int emptyViewId = 2131296773;
    public static final int labelViewId = 2131298222;
    public static final int walletViewId = 2131297021;
    public static final int badgeViewId = 2131298370;
    public static final int bannerViewId = 2131296771;
    public static final int actionViewId = 2131297642;
    public static final int dividerViewId = 2131297624;
    public static final int countViewId = 2131297643;
    public static final int recyclerViewId = 2131296908;
    public static final int buttonViewId = 2131296572;
    public static final int pageViewId = 2131298943;
    public static final int titleViewId = 2131298017;
    public static final int iconViewId = 2131298885;
    /**
     * cornerViewId, tipViewId and pageViewId are the keys that RecyclerGradientBinding maps to
     * slots 2, 3 and 4.
     */
    public static final int cornerViewId = 2131298942;
    public static final int toolbarViewId = 2131296944;
    public static final int tipViewId = 2131298940;
    public static final int imageViewId = 2131296774;
}
