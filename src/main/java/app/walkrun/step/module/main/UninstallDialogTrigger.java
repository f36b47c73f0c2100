package app.walkrun.step.module.main;

import cn.mtjandroidkc.plpctseasy.R;

/** The colour VerticalProgress falls back to when its layout gives none (a day's bar in StepAdapter's normal colour). */
public final class UninstallDialogTrigger {

    public static final int DEFAULT_RES_ID = R.color.step_normal;

    private UninstallDialogTrigger() {
    }
}
