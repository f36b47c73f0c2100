/*
 * Binding of the step reward page: the step count, the progress bar, five tier rows, two Lottie
 * views, a button and the ad container, all looked up by id with no expressions. Instances come
 * from DataBindingUtil.inflate, and StepRewardFragment fills the views itself.
 */
package core.app.running.module.stepreward.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import app.ui.binding.RootBinding
import com.airbnb.lottie.LottieAnimationView
import core.app.running.module.stepreward.R

/** Binding of layout/step_reward_page (StepRewardFragment): steps, progress, the five tiers (step0–step4), ad; it binds no expression. */
class StepRewardBinding(bindingComponent: DataBindingComponent?, root: View) : RootBinding(bindingComponent, root, 0) {

    @JvmField val closeButton: View = root.findViewById(R.id.close_button)
    /**
     * The views below are non-null fields, so a layout missing any of these ids throws when the
     * binding is built rather than at first use.
     */
    @JvmField val stepCountText: TextView = root.findViewById(R.id.step_count_text)
    @JvmField val progressBar: ProgressBar = root.findViewById(R.id.progress_bar)
    /**
     * The tier rows step0 to step4 are separate fields, not a list; code that walks the tiers has
     * to name each one, and a sixth tier needs a new field and id.
     */
    @JvmField val step0: ViewGroup = root.findViewById(R.id.step0)
    @JvmField val step1: ViewGroup = root.findViewById(R.id.step1)
    @JvmField val step2: ViewGroup = root.findViewById(R.id.step2)
    @JvmField val step3: ViewGroup = root.findViewById(R.id.step3)
    @JvmField val step4: ViewGroup = root.findViewById(R.id.step4)
    @JvmField val lottieDone: LottieAnimationView = root.findViewById(R.id.lottie_done)
    @JvmField val lottieReady: LottieAnimationView = root.findViewById(R.id.lottie_ready)
    @JvmField val button: View = root.findViewById(R.id.button)
    @JvmField val adContainer: FrameLayout = root.findViewById(R.id.ad_container)

    /**
     * setRootTag tags the root with this binding so it can be found from the view; invalidateAll
     * then requests a first rebind, which with no expressions changes no view.
     */
    init {
        setRootTag(root)
        invalidateAll()
    }

    companion object {
        /**
         * Static, so Java callers can write StepRewardBinding.inflate without naming Companion.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean): StepRewardBinding =
            DataBindingUtil.inflate(inflater, R.layout.step_reward_page, root, attachToRoot)
    }
}
