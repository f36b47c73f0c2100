/*
 * Exposes six step_reward layout resource ids as constants, each named after the layout it holds.
 */
package app.module.step.reward.generated;

import cn.mtjandroidkc.plpctseasy.R;

/** Layout ids of the module's binding layouts, read by com.mc.cpyr.running.step_reward.DataBinderMapperImpl. */
public final class AdRequest {

    /**
     * For example, adPlacement holds step_reward_ad_placement; the other five follow the same
     * pattern.
     */
    public static final int adPlacement = R.layout.step_reward_ad_placement;

    public static final int filterView = R.layout.step_reward_filter_view;

    public static final int routeEntry = R.layout.step_reward_route_entry;

    public static final int featureSwitch = R.layout.step_reward_feature_switch;

    public static final int routeGroup = R.layout.step_reward_route_group;

    public static final int routeNode = R.layout.step_reward_route_node;

    /**
     * Private, so the holder is never instantiated.
     */
    private AdRequest() {
    }
}
