/*
 * Gathers the ids of the five binding layouts in one place, for lookup by layout id.
 */
package app.feature.sign.ui.res;

import cn.mtjandroidkc.plpctseasy.R;

/** Layout ids of the module's binding layouts, read by com.mc.cpyr.running.sign.DataBinderMapperImpl. */
public final class LayoutIdConstants {

    public static final int LAYOUT_ONE = R.layout.view_binding1;

    public static final int LAYOUT_TWO = R.layout.view_binding2;

    public static final int LAYOUT_THREE = R.layout.view_binding3;

    public static final int LAYOUT_FOUR = R.layout.view_binding4;

    public static final int LAYOUT_FIVE = R.layout.view_binding5;

    /**
     * The private constructor keeps this constants-only class from being instantiated.
     */
    private LayoutIdConstants() {
    }
}
