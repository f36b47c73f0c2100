/*
 * Republishes the CircularProgressView styleable array and its five attribute indices as static
 * Java fields, for view code that reads the cpv_ attributes out of a TypedArray.
 */
package app.ui.base.res.styles

import cn.mtjandroidkc.plpctseasy.R

/** The CircularProgressView styleable (res/values/redpacket_attrs.xml). */
object ListViewModel {
    /**
     * The array to pass to obtainStyledAttributes; each index field below picks one entry in the
     * TypedArray it returns.
     */
    @JvmField val CircularProgressView: IntArray = R.styleable.CircularProgressView
    @JvmField val CircularProgressView_fillColor = R.styleable.CircularProgressView_cpv_fillColor
    @JvmField val CircularProgressView_strokeColor = R.styleable.CircularProgressView_cpv_strokeColor
    @JvmField val CircularProgressView_strokeWidth = R.styleable.CircularProgressView_cpv_strokeWidth
    @JvmField val CircularProgressView_startAngle = R.styleable.CircularProgressView_cpv_startAngle
    @JvmField val CircularProgressView_progress = R.styleable.CircularProgressView_cpv_progress
}
