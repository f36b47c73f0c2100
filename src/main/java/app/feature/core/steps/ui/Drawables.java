package app.feature.core.steps.ui;

import cn.mtjandroidkc.plpctseasy.R;

/** The step-reward drawables, as FloatImageProgressBar reads them. */
public final class Drawables {

    public static final int progressMarker = R.drawable.step_progress_marker;

    private Drawables() {
    }
}
