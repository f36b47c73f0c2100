/*
 * Re-exposes the FloatImageProgressBar styleable array and the indexes of its three colour
 * attributes; each index is a position in a TypedArray obtained with progressBarAttrs.
 */
package app.feature.core.steps.ui;

import cn.mtjandroidkc.plpctseasy.R;

/** The FloatImageProgressBar attributes (res/values/wallet_attrs.xml), as it reads them. */
public final class FilterParcel {

    public static final int[] progressBarAttrs = R.styleable.FloatImageProgressBar;
    public static final int progressFillColor = R.styleable.FloatImageProgressBar_progressFillColor;
    public static final int progressRectColor = R.styleable.FloatImageProgressBar_progressRectColor;
    public static final int progressTriangleColor = R.styleable.FloatImageProgressBar_progressTriangleColor;

    private FilterParcel() {
    }
}
