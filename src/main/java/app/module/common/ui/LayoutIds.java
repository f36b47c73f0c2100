/*
 * Gathers 27 layout resource ids as named static constants, and the private constructor keeps the
 * class from being instantiated. Several of the layouts have binding classes in
 * app.module.common.ui.databinding whose names do not follow the layout names.
 */
package app.module.common.ui;

import cn.mtjandroidkc.plpctseasy.R;

/** Layout ids of the module's binding layouts, read by com.mc.cpyr.lib_common.DataBinderMapperImpl. */
public final class LayoutIds {

    /**
     * Layout of the AdRequest binding.
     */
    public static final int item_audltore = R.layout.item_audltore;

    /**
     * Layout of ItemHistoryBinding.
     */
    public static final int item_history = R.layout.item_history;

    /**
     * Layout of the ListViewModel binding in app.module.common.ui.databinding, not of the lottery
     * styleable object with the same name.
     */
    public static final int item_list = R.layout.item_list;

    public static final int item_long_top_area = R.layout.item_long_top_area;

    public static final int item_long_us_result_show = R.layout.item_long_us_result_show;

    /**
     * Layout of FingerprintBinding.
     */
    public static final int item_play = R.layout.item_play;

    public static final int item_small = R.layout.item_small;

    public static final int item_small_area = R.layout.item_small_area;

    public static final int item_software_list = R.layout.item_software_list;

    /**
     * Layout of the LifecycleOwner binding, a RootBinding subclass that is not the androidx
     * interface of that name.
     */
    public static final int item_top_area = R.layout.item_top_area;

    public static final int item_vanilla_tore = R.layout.item_vanilla_tore;

    /**
     * Layout of the HistoryItem binding; item_history belongs to ItemHistoryBinding instead.
     */
    public static final int item_visit_your_ethic = R.layout.item_visit_your_ethic;

    public static final int item_ware = R.layout.item_ware;

    public static final int liv_atty = R.layout.liv_atty;

    public static final int liv_comments = R.layout.liv_comments;

    public static final int liv_contents = R.layout.liv_contents;

    public static final int lives = R.layout.lives;

    public static final int liv_flat_details = R.layout.liv_flat_details;

    public static final int liv_flat_results = R.layout.liv_flat_results;

    public static final int liv_governmentate = R.layout.liv_governmentate;

    public static final int liv_historys = R.layout.liv_historys;

    public static final int liv_ibility_stance_factory = R.layout.liv_ibility_stance_factory;

    public static final int liv_image_solations = R.layout.liv_image_solations;

    public static final int liv_image_vereign = R.layout.liv_image_vereign;

    public static final int liv_installations = R.layout.liv_installations;

    public static final int liv_minvaluation = R.layout.liv_minvaluation;

    public static final int liv_mons_pointed = R.layout.liv_mons_pointed;

    private LayoutIds() {
    }
}
