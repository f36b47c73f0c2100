/*
 * Gives layout resource ids fixed constant names, so readers can use them without R. The seventeen
 * LAYOUT_L constants list the scenes layouts in a set order. The last three constants name a popup
 * layout and two list-row layouts.
 */
package app.startup;

import cn.mtjandroidkc.plpctseasy.R;

/** Layout ids of the module's binding layouts, read by com.tz.scenes.DataBinderMapperImpl. */
public final class LayoutIds {

    /**
     * The number after LAYOUT_L is only a position in this list. For example, LAYOUT_L5 is the
     * scenes dialog layout, so changing a number changes which layout its readers get.
     */
    public static final int LAYOUT_L1 = R.layout.scenes_ad_placement;

    public static final int LAYOUT_L2 = R.layout.scenes_check;

    public static final int LAYOUT_L3 = R.layout.scenes_route_entry;

    public static final int LAYOUT_L4 = R.layout.scenes_feature_switch;

    public static final int LAYOUT_L5 = R.layout.scenes_dialog;

    public static final int LAYOUT_L6 = R.layout.scenes_request_scope;

    public static final int LAYOUT_L7 = R.layout.scenes_route_node;

    public static final int LAYOUT_L8 = R.layout.scenes_bank_info;

    public static final int LAYOUT_L9 = R.layout.scenes_header;

    public static final int LAYOUT_L10 = R.layout.scenes_account_info;

    public static final int LAYOUT_L11 = R.layout.scenes_button;

    public static final int LAYOUT_L12 = R.layout.scenes_scroll;

    public static final int LAYOUT_L13 = R.layout.scenes_trade_record;

    public static final int LAYOUT_L14 = R.layout.scenes_list;

    public static final int LAYOUT_L15 = R.layout.scenes_switch;

    public static final int LAYOUT_L16 = R.layout.scenes_text;

    public static final int LAYOUT_L17 = R.layout.scenes_image;

    /** app.ui.binding3.LottieLayoutBinding's layout (app.popup.result.PopupScenesResultFragment). */
    public static final int layout = R.layout.popup_scenes_result;

    /** Row of ui.list.images.adapter.ImageItemDelegate. */
    public static final int item_image = R.layout.item_image;

    /** Row of ui.list.images.adapter.TextStatusItemDelegate. */
    public static final int item_text_status = R.layout.item_text_status;

    /**
     * This constructor is never called, because the class holds only constants.
     */
    private LayoutIds() {
    }
}
