/*
 * Exposes eleven layout resource ids, LAYOUT_1 to LAYOUT_11, as constants in one holder class that
 * cannot be instantiated.
 */
package app.module.game.home.ui;

import cn.mtjandroidkc.plpctseasy.R;

/** Layout ids of the module's binding layouts, read by com.mc.cpyr.rpg.main.DataBinderMapperImpl. */
public final class LayoutIds {

    /**
     * The number in each name matches the number of the layout, so LAYOUT_10 holds rpg_layout10.
     */
    public static final int LAYOUT_1 = R.layout.rpg_layout1;

    public static final int LAYOUT_2 = R.layout.rpg_layout2;

    public static final int LAYOUT_3 = R.layout.rpg_layout3;

    public static final int LAYOUT_4 = R.layout.rpg_layout4;

    public static final int LAYOUT_5 = R.layout.rpg_layout5;

    public static final int LAYOUT_6 = R.layout.rpg_layout6;

    public static final int LAYOUT_7 = R.layout.rpg_layout7;

    public static final int LAYOUT_8 = R.layout.rpg_layout8;

    public static final int LAYOUT_9 = R.layout.rpg_layout9;

    public static final int LAYOUT_10 = R.layout.rpg_layout10;

    public static final int LAYOUT_11 = R.layout.rpg_layout11;

    /**
     * Private, so the class is only a constant holder.
     */
    private LayoutIds() {
    }
}
