/*
 * Runs a full-screen dialog that shows a circular progress ring over its window: releasing a
 * finger anywhere on the dialog advances the ring, and a full ring requests a reward. A custom
 * Window.Callback passes every touch to the registered TouchListeners. The fragment's own listener
 * turns each finger release into a fling, and 500 ms later updateProgress adds a full step to the
 * ring. When the ring completes, progressListener places an order through AppConfig and observes
 * the AmountResponse. The observer then shows the amount, dispatches an event and plays the Lottie
 * end animation. Progress is stored in ServiceHub in onStop and read back when the overlay is
 * built.
 */
package com.mc.cpyr.running.module_redPacket.view

import android.animation.Animator
import android.os.Bundle
import android.view.ActionMode
import android.view.GestureDetector
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.SearchEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer

import com.airbnb.lottie.LottieAnimationView
import com.alibaba.android.arouter.facade.annotation.Route
import com.mc.cpyr.running.common.bank.AppConfig
import com.mc.cpyr.running.common.bank.GoldType
import com.vellafen.openlib.ui.web.WebDialogFragment

import app.running.common.redpacket.dialog.Drawables
import app.running.common.redpacket.dialog.LazyFactory
import app.running.common.redpacket.dialog.Layouts
import app.running.common.redpacket.dialog.RouteEntry
import app.web.dialog.touch.DefaultPairHolder
import app.running.common.redpacket.dialog.touch.TouchListener
import app.web.dialog.placeholder.Placeholder
import app.running.common.ui.ext.hide
import app.running.common.ui.ext.show
import app.ads.model.AmountResponse
import time.Clock
import app.util.text.codec.strings.StringDecoder
import app.util.crypto.StringDecryptor
import app.cache.debug.EventDispatcher
import app.base.service.ServiceHub
import org.greenrobot.eventbus.EventBus

@Route(path = "/redpacket/webDialogFragment/proxy")
class RedPacketDialogFragment : WebDialogFragment(), TouchListener {

    /**
     * Filled from the progress view's mMaxProgress in initViews and passed to updateProgress as
     * the step for the first advance.
     */
    private var maxProgress = 100

    var progressView: CircularProgressView? = null

    var gestureDetector: GestureDetector? = null

    /**
     * Shared by gestureDetector and touchListener: the detector feeds it ACTION_DOWN events, and
     * touchListener calls its onFling directly on release.
     */
    private val flingListener = FlingListener()

    var amountText: TextView? = null

    var animationView: LottieAnimationView? = null

    /**
     * Only ever set to true, in onResume; while false, updateProgress returns before it animates
     * the ring.
     */
    private var resumed: Boolean = false

    /**
     * Fetched once per gold type in initRedPacket; getHour is the order argument and the shown
     * amount, and getTimeMillis sets the ring's duration.
     */
    var redPacket: Clock? = null

    /**
     * Selects the balance check, the clock lookup and which event reportAmount dispatches; it
     * starts as NEWS.
     */
    var goldType: GoldType? = GoldType.NEWS

    /**
     * Set by RewardDataObserver; once true, every later updateProgress switches the icon to the
     * reward-ready image and clears the amount text.
     */
    var rewardReady: Boolean = false

    var redPacketIcon: ImageView? = null
    /**
     * Kept free of duplicates by addTouchListener; windowCallback passes each touch to every
     * entry.
     */
    private val touchListeners = arrayListOf<TouchListener>()

    /**
     * Tapping the ring only shows a toast: the limit tip when AppConfig reports enough balance,
     * otherwise the progress tip.
     */
    fun bindCloseClick() {
        progressView?.setOnClickListener {
            if (AppConfig.hasEnoughBalance(goldType!!)) {
                context?.run {
                    Toast.makeText(this, RouteEntry.limitReachedTip, Toast.LENGTH_SHORT).show()
                }
            } else {
                context?.run {
                    Toast.makeText(this, RouteEntry.progressTip, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * ACTION_UP calls onFling with the stored down event and zero velocity, so every release
     * schedules an advance whatever its speed; all other events go to gestureDetector, whose
     * onDown records the down event.
     */
    private val touchListener = object : TouchListener {
        override fun onTouchEvent(ev: MotionEvent?): Boolean {
            // Releasing the finger is treated as a fling so the progress advances.
            if (ev?.action == MotionEvent.ACTION_UP) {
                flingListener.onFling(
                    flingListener.lastDownEvent,
                    ev,
                    0f,
                    0f
                )
            } else {
                gestureDetector?.onTouchEvent(ev)
            }
            return super.onTouchEvent(ev)
        }
    }

    // Called by the progress view once it is full: requests the reward for the current red packet.
    private val progressListener: (() -> Unit) = {
        if (goldType != null && isResumed) {
            // Runs only once a clock exists; placeOrder may return null, in which case nothing is
            // observed. The clock is handed to the observer so the amount shown matches the order.
            redPacket?.run {
                AppConfig.placeOrder(goldType!!, getHour().toString())
                    ?.observe(viewLifecycleOwner, RewardDataObserver(this))
            }
        }
    }

    /**
     * The lookup of the progress view guards against repeated onResume calls, so the overlay is
     * added and the callback installed only once per dialog window.
     */
    fun initViews() {
        if (dialog?.window?.decorView?.findViewById<View>(LazyFactory.progressView) == null) {

            // From here, touches and key events reach the dialog only through windowCallback.
            dialog?.window?.callback = windowCallback

            dialog?.window?.decorView?.run {
                val child =
                    View.inflate(this@RedPacketDialogFragment.context, Layouts.redPacketOverlay, null)
                (this as ViewGroup).addView(child, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

                progressView =
                    findViewById<CircularProgressView>(LazyFactory.progressView)
                redPacketIcon = findViewById(LazyFactory.redPacketIcon)
                amountText =
                    findViewById<TextView>(LazyFactory.amountText)
                findViewById<View>(LazyFactory.contentView)
                animationView =
                    findViewById<LottieAnimationView>(LazyFactory.animationView)
                // Progress saved by onStop; falls back to 0 when the entry is missing or is not an
                // Int.
                val progress =
                    (ServiceHub.getInstance()
                        .get(StringDecryptor.decrypt2(
                            byteArrayOf(),
                            31
                        )) as? Int) ?: 0
                progressView?.setProgress(progress)
                progressView?.setOnComplete(progressListener)
                progressView?.run {
                    maxProgress = mMaxProgress / 1
                    // The clock's value is multiplied by 1000: getTimeMillis 30 gives 30000. With
                    // no clock, an mMaxDuration of 20000 becomes 20 and then 20000 again.
                    setMaxDuration(
                        (redPacket?.getTimeMillis()?.toInt() ?: (mMaxDuration / 1000)) * 1000)
                }
                bindCloseClick()
                // Requests a full-step advance right away, still subject to the checks in
                // updateProgress.
                updateProgress(maxProgress)
            }
        }
    }

    // Lets the registered touch listeners see every touch before the dialog handles it.
    private val windowCallback = object : Window.Callback {
        // Return values of the listeners are ignored; the event then goes to the dialog, and the
        // result is false when there is no dialog.
        override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
            touchListeners.forEach { listener ->
                listener.onTouchEvent(event)
            }
            return dialog?.dispatchTouchEvent(event!!) ?: false
        }

        // The remaining callbacks return false or null or do nothing, so this window reports
        // menus, panels, action modes, search, shortcuts, generic and trackball motion and
        // accessibility population as unhandled.
        override fun onPreparePanel(featureId: Int, view: View?, menu: Menu): Boolean {
            return false
        }

        override fun onMenuOpened(featureId: Int, menu: Menu): Boolean {
            return false
        }

        override fun onCreatePanelView(featureId: Int): View? {
            return null
        }

        override fun onMenuItemSelected(featureId: Int, item: MenuItem): Boolean {
            return false
        }

        override fun onWindowStartingActionMode(callback: ActionMode.Callback) = null

        override fun onWindowStartingActionMode(callback: ActionMode.Callback, type: Int) = null

        override fun dispatchGenericMotionEvent(event: MotionEvent?): Boolean {
            return false
        }

        override fun onSearchRequested(): Boolean {
            return false
        }

        override fun onSearchRequested(searchEvent: SearchEvent?): Boolean {
            return false
        }

        override fun onContentChanged() {

        }

        override fun onWindowFocusChanged(hasFocus: Boolean) {
        }

        override fun dispatchKeyShortcutEvent(event: KeyEvent?): Boolean {
            return false
        }

        override fun onActionModeFinished(mode: ActionMode) {
        }

        override fun onAttachedToWindow() {

        }

        override fun onCreatePanelMenu(featureId: Int, menu: Menu): Boolean {
            return false
        }

        override fun dispatchTrackballEvent(event: MotionEvent?): Boolean {

            return false
        }

        override fun onDetachedFromWindow() {

        }

        override fun onPanelClosed(featureId: Int, menu: Menu) {

        }

        override fun onActionModeStarted(mode: ActionMode) {

        }

        override fun onWindowAttributesChanged(attrs: WindowManager.LayoutParams?) {

        }

        // Key events still reach the dialog's own key handling.
        override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
            return dialog?.dispatchKeyEvent(event!!) ?: false
        }

        override fun dispatchPopulateAccessibilityEvent(event: AccessibilityEvent?): Boolean {

            return false
        }
    }

    /**
     * Keeps an existing clock; with no goldType no clock is fetched and progressListener does
     * nothing.
     */
    fun initRedPacket() {
        if (redPacket == null) {
            goldType?.let {
                redPacket = AppConfig.getClock(it)
            }
        }
    }

    /**
     * True from the start of the end animation until 600 ms after it ends; meanwhile
     * updateProgress returns early.
     */
    var finished = false

    /**
     * finished is set before playback so that releases during the animation do not advance the
     * ring.
     */
    private fun playEndAnimation() {
        finished = true
        animationView?.run {
            show()
        }
        animationView?.addAnimatorListener(animatorListener)
        animationView?.playAnimation()
    }

    /**
     * Dispatches only for NEWS and VIDEO; the event name depends on the type, and the payload
     * holds the amount as a string plus DefaultPairHolder's pair.
     */
    private fun reportAmount(amount: Int) {
        goldType?.run {
            if (this == GoldType.NEWS || this == GoldType.VIDEO) {
                EventDispatcher.dispatchEvent(if (goldType == GoldType.NEWS) StringDecoder.decode(
                    byteArrayOf(),
                    49
                ) else StringDecryptor.decrypt2(byteArrayOf(), 164), mapOf(
                    StringDecryptor.decrypt2(byteArrayOf(), 99) to amount.toString(), DefaultPairHolder.defaultPair
                ))
            }
        }
    }

    private val animatorListener = object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator?) {
        }

        // Shows the amount text, then after 600 ms hides the animation and text, clears finished
        // and shows the icon again, using the limit image if the balance is now enough.
        override fun onAnimationEnd(animation: Animator?) {
            amountText?.show()
            amountText?.postDelayed({
                animationView?.hide()
                amountText?.hide()
                finished = false
                redPacketIcon?.show()
                if (AppConfig.hasEnoughBalance(goldType!!)) {
                    redPacketIcon?.setImageResource(Drawables.iconLimitReached)
                }
            }, 600)
        }

        override fun onAnimationCancel(animation: Animator?) {
        }

        // Hides the icon so the animation takes its place.
        override fun onAnimationStart(animation: Animator?) {
            redPacketIcon?.hide()
        }
    }


    override fun onTouchEvent(motionEvent: MotionEvent?): Boolean {
        return super.onTouchEvent(motionEvent)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The detector is built here; touchListener is only registered in onResume, which comes
        // later, so the detector exists by the first touch.
        gestureDetector = GestureDetector(context, flingListener)
    }

    /**
     * The check stops repeated onResume calls from registering the same listener twice.
     */
    fun addTouchListener(listener: TouchListener) {
        if (!touchListeners.contains(listener)) {
            touchListeners.add(listener)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * initRedPacket runs before initViews because initViews reads the clock for the ring duration.
     */
    override fun onResume() {
        super.onResume()
        resumed = true
        initRedPacket()
        initViews()
        addTouchListener(touchListener)
    }

    override fun onStop() {
        super.onStop()
        // Stops any running animation before saving mProgress, so initViews can restore it; a
        // Placeholder event is then posted on the default EventBus.
        progressView?.run {
            if (isAnimating)
                stopAnimation()
            ServiceHub.getInstance().put(
                StringDecoder.decode(
                    byteArrayOf(),
                    108
                ), mProgress
            )
            EventBus.getDefault().post(Placeholder())
        }
    }

    /**
     * Checks run in order: enough balance stops the ring and shows the limit icon even while
     * finished; then finished; then the rewardReady reset; then resumed.
     */
    private fun updateProgress(progress: Int) {
        if (AppConfig.hasEnoughBalance(
                goldType!!
            )
        ) {
            progressView!!.stopAnimation()
            redPacketIcon?.setImageResource(Drawables.iconLimitReached)
            return
        }

        if (finished) return

        if (rewardReady) {
            redPacketIcon?.setImageResource(Drawables.iconRewardReady)
            amountText?.hide()
            amountText?.text = ""
        }

        if (!resumed) {
            return
        }
        progressView?.run {
            // Whatever stopAnimation returns is added to the step: a step of 100 and a return of
            // 30 animate to 130.
            val newProgress = progress + (if (isAnimating) stopAnimation() else 0)
            setProgressWithAnimator(newProgress)
        }
    }

    /**
     * Adapts GestureDetector callbacks: only onDown and onFling do anything.
     */
    inner class FlingListener : GestureDetector.OnGestureListener {
        var lastDownEvent: MotionEvent? = null
        override fun onFling(
            e1: MotionEvent?,
            e2: MotionEvent?,
            velocityX: Float,
            velocityY: Float
        ): Boolean {
            postProgressUpdate()
            return true
        }

        override fun onDown(e: MotionEvent?): Boolean {
            // Saved so that ACTION_UP can pass it as the start event of the fling.
            lastDownEvent = e
            return false
        }

        override fun onLongPress(e: MotionEvent?) {
        }

        override fun onScroll(
            e1: MotionEvent?,
            e2: MotionEvent?,
            distanceX: Float,
            distanceY: Float
        ): Boolean {
            return false
        }

        override fun onShowPress(e: MotionEvent?) {
        }

        override fun onSingleTapUp(e: MotionEvent?): Boolean {
            return false
        }

        /**
         * Each call posts its own runnable, so several quick releases queue several advances 500
         * ms apart from their releases.
         */
        private fun postProgressUpdate() {
            progressView?.run {
                postDelayed(DelayedProgressRunnable(this), 500)
            }
        }

        /**
         * Each run advances by the view's full mMaxProgress.
         */
        inner class DelayedProgressRunnable(private val view: CircularProgressView) : Runnable {
            override fun run() {
                updateProgress(view.mMaxProgress / 1)
            }
        }
    }

    /**
     * Bound to the clock in use when the order was placed.
     */
    inner class RewardDataObserver constructor(
        private val redPacket: Clock
    ) : Observer<AmountResponse?> {
        /**
         * rewardReady is set before the animation; the text shows the clock hour ("+5" for hour
         * 5), and the response's num is what gets reported.
         */
        override fun onChanged(integer: AmountResponse?) {
            rewardReady = true
            amountText?.text = "+" + redPacket.getHour()
            reportAmount(integer!!.num)
            playEndAnimation()
        }
    }
}
