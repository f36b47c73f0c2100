/*
 * Gathers the VerticalProgress attribute array and its index constants in one class. Pass the
 * array to obtainStyledAttributes, then use each index constant to read that attribute's slot from
 * the returned TypedArray.
 */
package app.walkrun.step.module.main;

import cn.mtjandroidkc.plpctseasy.R;

/** The VerticalProgress attributes (res/values/health_attrs.xml), as com.mc.cpyr.walk_run.module_step.view.VerticalProgress reads them. */
public final class Styleable {

    /**
     * This is the same array object as R.styleable.VerticalProgress, not a copy, so a change to an
     * element is seen by every reader.
     */
    public static final int[] VerticalProgress = R.styleable.VerticalProgress;
    /**
     * The index constants are positions in the array above and are valid only with it.
     */
    public static final int VerticalProgress_cornerRadius = R.styleable.VerticalProgress_cornerRadius;
    public static final int VerticalProgress_hasBorder = R.styleable.VerticalProgress_hasBorder;
    public static final int VerticalProgress_gradientEnabled = R.styleable.VerticalProgress_gradientEnabled;
    public static final int VerticalProgress_gradientStartColor = R.styleable.VerticalProgress_gradientStartColor;
    public static final int VerticalProgress_gradientEndColor = R.styleable.VerticalProgress_gradientEndColor;
    public static final int VerticalProgress_progressColor = R.styleable.VerticalProgress_progressColor;
    public static final int VerticalProgress_backgroundColor = R.styleable.VerticalProgress_backgroundColor;
    public static final int VerticalProgress_borderWidth = R.styleable.VerticalProgress_borderWidth;

    /**
     * Private constructor: the class only holds constants.
     */
    private Styleable() {
    }
}
