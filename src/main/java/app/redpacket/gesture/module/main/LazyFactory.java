/*
 * Collects five layout ids as static final constants copied from R.layout; the private constructor
 * keeps the class from being instantiated, so it serves only as a holder of these ids.
 */
package app.redpacket.gesture.module.main;

import cn.mtjandroidkc.plpctseasy.R;

/** Layout ids of the module's binding layouts, read by com.mc.cpyr.running.module_redPacket.DataBinderMapperImpl. */
public final class LazyFactory {

    public static final int LAYOUT_CMAINFRAGMENT = R.layout.redpacket_cmainfragment;

    public static final int LAYOUT_CSPLASHSCANACTIVITY = R.layout.redpacket_csplashscanactivity;

    public static final int LAYOUT_CSTEPRBFRAGMENT = R.layout.redpacket_csteprbfragment;

    public static final int LAYOUT_RVITEMLAYOUT = R.layout.redpacket_rvitemlayout;

    public static final int LAYOUT_TMAINFRAGMENT = R.layout.redpacket_tmainfragment;

    private LazyFactory() {
    }
}
