/*
 * Collects layout resource ids as named int constants in one place, so code that maps layouts to
 * their bindings can compare an inflated layout id against them.
 */
package app.ui.common.views;

import cn.mtjandroidkc.plpctseasy.R;

/** Layout ids of the module's binding layouts, read by com.mc.cpyr.chat.DataBinderMapperImpl. */
public final class RouteEntry {

    /**
     * Each value is the generated R id, so it follows the resource even when ids are renumbered in
     * a later build.
     */
    public static final int AD_PLACEMENT = R.layout.chat_ad_placement;

    public static final int CHAT_MESSAGE = R.layout.chat_message;

    public static final int CHAT_FOOTER = R.layout.chat_footer;

    public static final int FEATURE_SWITCH = R.layout.chat_feature_switch;

    public static final int CHAT_TIMESTAMP = R.layout.chat_timestamp;

    public static final int ROUTE_NODE = R.layout.chat_route_node;

    public static final int BANK_INFO = R.layout.chat_bank_info;

    public static final int REQUEST_SCOPE = R.layout.chat_request_scope;

    public static final int CHAT_AVATAR = R.layout.chat_avatar;

    public static final int CHAT_REACTION = R.layout.chat_reaction;

    public static final int CHAT_INPUT = R.layout.chat_input;

    public static final int ACCOUNT_INFO = R.layout.chat_account_info;

    public static final int TRADE_RECORD = R.layout.chat_trade_record;

    public static final int CHAT_TITLE = R.layout.chat_title;

    public static final int CHAT_STATUS = R.layout.chat_status;

    /**
     * Private and empty, because the class only holds constants and is never instantiated.
     */
    private RouteEntry() {
    }
}
