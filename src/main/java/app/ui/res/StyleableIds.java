/*
 * Holds attribute arrays and the index constants used to read values out of them. An index only
 * has meaning against its own array. The constants listIndex to countIndex cover the four entries
 * of attrGroupIds, and rootIndex covers the single entry of singleAttrIds. The EmptyAttrs_
 * constants come from the same R.styleable group as EmptyAttrs, so they stay aligned with it.
 */
package app.ui.res;

public final class StyleableIds {

    /**
     * Zero-length, so it has no valid index. Do not confuse it with EmptyAttrs further down, which
     * differs only in case and holds the R.styleable array.
     */
    public static final int[] emptyAttrs = {};
    public static final int[] attrGroupIds = {2130969811, 2130969812, 2130969813, 2130969814};
    public static final int[] singleAttrIds = {2130969977};
    /**
     * Eight entries, so valid indices into it run from 0 to 7.
     */
    public static final int[] attrSetIds = {2130968652, 2130968653, 2130968654, 2130968655, 2130968656, 2130968657, 2130968658, 2130968659};
    /**
     * The ui_, cb_, wallet_ and similar constants reuse values across groups. For example, ui_pos,
     * ui_h_spacing, wallet_center and MAX_BROAD_LEN are all 0, and ui_dp_offset and
     * ui_h_offset_final_left are both 4. A constant is therefore only correct with the array it
     * was written for.
     */
    public static final int ui_pos = 0;
    public static final int ui_dp_offset = 4;
    public static final int ui_dp_padding = 2;
    public static final int ui_v_offset_final = 7;
    public static final int ui_h_offset_final_left = 4;
    public static final int ui_h_offset_final_right = 3;
    public static final int ui_v_spacing = 1;
    public static final int ui_h_spacing = 0;
    public static final int ui_checked_state_selector = 3;
    public static final int cb_cur_text_color = 1;
    public static final int cb_max_broad_len = 2;
    public static final int cb_max_broad_stroke_width = 10;
    public static final int cb_max_broad_width = 1;
    public static final int MAX_BROAD_LEN = 0;
    public static final int wallet_bottom = 11;
    public static final int wallet_center = 0;
    public static final int wallet_top = 5;
    public static final int wallet_top_to_bottom_offset = 2;
    public static final int splash_title_img = 5;
    public static final int ui_h_offset = 7;
    public static final int ui_v_offset = 8;
    public static final int ui_offset_mode = 6;
    public static final int cb_text_size = 3;
    /** Indexes into attrGroupIds, as TextToolbar reads them: background, title, subtitle, mode. */
    public static final int listIndex = 0;
    public static final int subtitleIndex = 1;
    public static final int imageIndex = 2;
    public static final int countIndex = 3;
    /** Index into singleAttrIds, as UserWalletView reads its colour. */
    public static final int rootIndex = 0;
    /** The CircularProgressView attributes (res/values/wallet_attrs.xml), as com.mc.cpyr.running.common.widgets.CircularProgressView reads them. */
    public static final int[] EmptyAttrs = cn.mtjandroidkc.plpctseasy.R.styleable.CircularProgressView;
    /**
     * Each of these indexes the EmptyAttrs array, not emptyAttrs or attrSetIds.
     */
    public static final int EmptyAttrs_progressPadding = cn.mtjandroidkc.plpctseasy.R.styleable.CircularProgressView_progressPadding;
    public static final int EmptyAttrs_hasCenterDot = cn.mtjandroidkc.plpctseasy.R.styleable.CircularProgressView_hasCenterDot;
    public static final int EmptyAttrs_centerCycleColor = cn.mtjandroidkc.plpctseasy.R.styleable.CircularProgressView_centerCycleColor;
    public static final int EmptyAttrs_backCycleWidth = cn.mtjandroidkc.plpctseasy.R.styleable.CircularProgressView_backCycleWidth;
    public static final int EmptyAttrs_backCycleColor = cn.mtjandroidkc.plpctseasy.R.styleable.CircularProgressView_backCycleColor;
    public static final int EmptyAttrs_progCycleWidth = cn.mtjandroidkc.plpctseasy.R.styleable.CircularProgressView_progCycleWidth;
    public static final int EmptyAttrs_progCycleColor = cn.mtjandroidkc.plpctseasy.R.styleable.CircularProgressView_progCycleColor;
    public static final int EmptyAttrs_progCycleStartColor = cn.mtjandroidkc.plpctseasy.R.styleable.CircularProgressView_progCycleStartColor;
    public static final int EmptyAttrs_progCycleEndColor = cn.mtjandroidkc.plpctseasy.R.styleable.CircularProgressView_progCycleEndColor;
    public static final int EmptyAttrs_progress = cn.mtjandroidkc.plpctseasy.R.styleable.CircularProgressView_progress;
}
