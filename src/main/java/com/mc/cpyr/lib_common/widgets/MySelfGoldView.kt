/*
 * Shows a title and a gold amount in one colour, and animates the amount up to its new value.
 * animateGoldNum takes the view tree's lifecycle owner and builds a value animator with
 * AnimatorFactory. The animator runs on myselfGold for 1000 ms, from GoldStore's current gold to
 * that value plus the increment. The increment is then added to GoldStore. setGoldNum only
 * forwards to animateGoldNum.
 */
package com.mc.cpyr.lib_common.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewTreeLifecycleOwner
import app.base.log.Logger
import com.mc.cpyr.lib_common.data.local.gold.GoldStore
import com.mc.cpyr.lib_common.utils.anim.AnimType
import animation.lifecycle.ticker.AnimatorFactory

/**
 *    简单的金币组件(主要是为了展示数字顺滑变化)
 */
class MySelfGoldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    lateinit var myselfTitle: AppCompatTextView
    lateinit var myselfGold: AppCompatTextView
    var color: Int = 0

    init {
        val root = View.inflate(context, com.mc.cpyr.lib_common.R.layout.layout_num_anim_txt, this)
        myselfTitle = root.findViewById(com.mc.cpyr.lib_common.R.id.txt_title)
        myselfGold = root.findViewById(com.mc.cpyr.lib_common.R.id.txt_value)
        val array = context.obtainStyledAttributes(attrs, com.mc.cpyr.lib_common.R.styleable.CommonIconAndNameView)
        // Reads the colour from the CommonIconAndNameView styleable and falls back to 0 when the
        // attribute is absent.
        color = array.getColor(com.mc.cpyr.lib_common.R.styleable.CommonIconAndNameView_default_color, 0)
        array.recycle()
        myselfTitle.setTextColor(color)
        myselfGold.setTextColor(color)
    }

    private val log get() = Logger.channel(MySelfGoldView::class.java.simpleName)

    fun animateGoldNum(nums: Float) {
        // With no lifecycle owner, no animation runs, but the gold is still added below.
        ViewTreeLifecycleOwner.get(this)?.let {owner->
            val mAnimTxt = AnimatorFactory().create(
                owner,
                AnimType.VALUE,
                { liveData ->
                    liveData.observe(owner, Observer { mValueAnimator ->
                        if (mValueAnimator.isCancelled()) {
                            // When the observed animator reports that it was cancelled, the text
                            // is set from its name.
                            myselfGold.text = "${mValueAnimator.name}"
                        }
                    })
                }
            )
            // Read before addGold, so the animation starts at the old total; for example, 100 plus
            // 20 animates from 100 to 120.
            val current = GoldStore.getInstance().getGold()
            mAnimTxt.animateView(myselfGold, 1000L, current, current + nums)
        }

        // Runs whether or not the animation was started.
        GoldStore.getInstance().addGold(nums)

    }

    /**
     * Adds num to the stored total rather than replacing it, because it goes through
     * animateGoldNum.
     */
    fun setGoldNum(num: Float) {
        animateGoldNum(num)
    }
}
