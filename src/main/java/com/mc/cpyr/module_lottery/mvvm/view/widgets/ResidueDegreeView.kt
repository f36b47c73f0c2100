/*
 * Compound widget pairing a switch with a count text: init inflates the layout, reads the autoNum
 * and autoLottery attributes (defaults 50 and true), then applies them through the same public
 * setters callers use later.
 */
package com.mc.cpyr.module_lottery.mvvm.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.CompoundButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import app.lottery.res.LayoutRes
import app.lottery.res.ListViewModel
import app.lottery.res.ViewIds

class ResidueDegreeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private var autoNum = 50
    private var autoLottery = true

    private lateinit var autoSwitch: SwitchCompat
    private lateinit var numberView: AppCompatTextView

    init {
        val view = inflate(context, LayoutRes.view_residue_degree, this)

        val a = context.obtainStyledAttributes(attrs, ListViewModel.ResidueDegreeView)
        autoNum = a.getInt(ListViewModel.ResidueDegreeView_autoNum, 50)
        autoLottery = a.getBoolean(ListViewModel.ResidueDegreeView_autoLottery, true)
        a.recycle()


        // Views must be found before the setters below run, since both setters touch these
        // lateinit fields and would throw otherwise.
        autoSwitch = view.findViewById(ViewIds.switch_auto_lottery)
        numberView = view.findViewById(ViewIds.tv_residue_num)

        setAutoNum(autoNum)
        setAutoLottery(autoLottery)
    }

    fun setAutoLottery(autoLottery: Boolean) {
        this.autoLottery = autoLottery
        autoSwitch.isChecked = autoLottery
    }

    /**
     * Negative counts are stored but leave the shown text as it was; otherwise the text becomes
     * the oo0o0oO result followed by the number.
     */
    fun setAutoNum(autoNum: Int) {
        this.autoNum = autoNum
        if (autoNum >= 0) {
            numberView.text = StringBuilder().apply {
                append(ooOoOoo.oooo0O0o.oO00OO00.oo0o0oO.oo0o0oO.oOO0oOo.oo0o0oO(byteArrayOf(), 96))
                append(autoNum)
            }
        }
    }

    /**
     * Passing null removes the listener, and a setAutoLottery call that changes the checked state
     * also fires it.
     */
    fun setSwitchListener(listener: CompoundButton.OnCheckedChangeListener?) {
        autoSwitch.setOnCheckedChangeListener(listener)
    }

}
