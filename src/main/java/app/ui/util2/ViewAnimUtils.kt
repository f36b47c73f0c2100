/*
 * Helpers for views and dialogs: they switch a view's visibility, start a zoom animation tied to a
 * lifecycle owner, and stop a DialogFragment's dialog from being closed by touching outside it, by
 * cancel or by the back key.
 */
package app.ui.util2

import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.DialogFragment
import animation.lifecycle.ticker.AnimatorFactory
import com.mc.cpyr.lib_common.utils.anim.AnimType
import androidx.lifecycle.LifecycleOwner

object ViewAnimUtils {

    /** 显示 View */
    @JvmStatic
    fun <T : View> show(view: T) {
        view.visibility = View.VISIBLE
    }

    /** 隐藏 View */
    @JvmStatic
    fun <T : View> hide(view: T) {
        // GONE also removes the view from layout, unlike INVISIBLE.
        view.visibility = View.GONE
    }

    /**
     * 对 View 播放缩放动画
     */
    @JvmStatic
    fun playZoomAnimation(
            view: View,
            lifecycleOwner: LifecycleOwner,
            startScale: Float = 1f,
            endScale: Float = 1.1f,
            duration: Long = 1000
    ) {
        // The factory gets the lifecycle owner and an empty callback, then animateView gets the
        // duration and startScale, endScale and startScale again; with the defaults these are
        // 1000, 1, 1.1 and 1.
        AnimatorFactory().create(
                lifecycleOwner,
                AnimType.ZOOM
        ) { }
            .animateView(view, duration, startScale, endScale, startScale)
    }

    /** 禁止 Dialog 外部点击、系统返回键关闭 */
    @JvmStatic
    fun disableDismiss(dialog: DialogFragment) {
        // dialog is null until the DialogFragment has created its Dialog, so calling this earlier
        // does nothing because of the safe calls.
        dialog.dialog?.setCancelable(false)
        dialog.dialog?.setCanceledOnTouchOutside(false)
        // Returning true for KEYCODE_BACK consumes both its down and up events, so back never
        // closes the dialog; every other key returns false and is handled as usual.
        dialog.dialog?.setOnKeyListener { _, keyCode, _ ->
            keyCode == KeyEvent.KEYCODE_BACK
        }
    }
}
