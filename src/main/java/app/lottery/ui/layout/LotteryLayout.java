package app.lottery.ui.layout;

import cn.mtjandroidkc.plpctseasy.R;

/** Layout ids of the module's binding layouts, read by com.mc.cpyr.module_lottery.DataBinderMapperImpl. */
public final class LotteryLayout {

    public static final int firstLayout = R.layout.lottery_first_layout;

    public static final int secondLayout = R.layout.lottery_second_layout;

    public static final int thirdLayout = R.layout.lottery_third_layout;

    private LotteryLayout() {
    }
}
