/*
 * Tracks the app's activities and foreground state and relays each activity lifecycle event to the
 * listeners in callbacks. init registers an inner ActivityCallbacks with the Application and a
 * LifecycleChecker with the process lifecycle, so nothing is tracked until it has been called.
 * Each activity callback logs through LogWrapper, updates the shared created/resumed sets and
 * topActivity, then forwards the same event to every entry in callbacks in list order. The single
 * instance comes from a lazily built companion holder.
 */
package com.vellafen.api

import android.app.Activity
import android.app.Application
import android.app.Application.ActivityLifecycleCallbacks
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import app.cache.log.LogWrapper
import app.util.crypto.string.codec.StringDecoder
import app.util.crypto.StringDecryptor
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.collection.ArraySet

internal class ApiActivityMonitor private constructor() {

    /**
     * Most recently resumed activity; it is cleared only when that same activity stops or is
     * destroyed.
     */
    private var topActivity: Activity? = null

    /**
     * External listeners; each gets an event only after this monitor has updated its own sets and
     * topActivity, so they see the current state.
     */
    val callbacks: MutableList<ActivityLifecycleCallbacks> = mutableListOf()

    /**
     * Holds activities from onActivityCreated until onActivityDestroyed.
     */
    private val createdActivities = ArraySet<Activity>()

    /**
     * Holds activities that have resumed and not yet stopped; removal happens on stop, not on
     * pause, so a paused activity stays in.
     */
    private val resumedActivities = ArraySet<Activity>()

    /**
     * Starts as true, so isForeground reads true before the first process ON_START or ON_STOP
     * arrives.
     */
    private val foregroundState = MutableLiveData<Boolean>(true)
    val isForegroundLiveData: LiveData<Boolean> = foregroundState
    /**
     * A null LiveData value counts as background.
     */
    val isForeground: Boolean
        get() = isForegroundLiveData.value == true

    /**
     * Calls finish on every tracked activity except the given one; finished activities leave
     * createdActivities only when their onActivityDestroyed callback runs.
     */
    fun finishActivitiesExcept(activity: Activity) {
        createdActivities.forEach {
            if (activity != it) {
                it.finish()
            }
        }
    }

    /**
     * Each call registers another ActivityCallbacks and LifecycleChecker, so calling it twice
     * would double the bookkeeping and the forwarded events.
     */
    fun init(application: Application) {
        application.registerActivityLifecycleCallbacks(ActivityCallbacks())
        ProcessLifecycleOwner.get().lifecycle.addObserver(LifecycleChecker())
    }

    /**
     * Reacts to process-wide events: ON_START when the first activity starts, ON_STOP after the
     * last one stops.
     */
    inner class LifecycleChecker : LifecycleObserver {

        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun onAppForeground() {
            LogWrapper.log(
                StringDecryptor.decrypt(byteArrayOf(), 54),
                StringDecoder.decode(byteArrayOf(), 183)
            )
            foregroundState.setValue(true)
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun onAppBackground() {
            LogWrapper.log(
                StringDecoder.decode(byteArrayOf(), 162),
                StringDecryptor.decrypt(byteArrayOf(), 105)
            )
            foregroundState.setValue(false)
        }
    }

    inner class ActivityCallbacks : ActivityLifecycleCallbacks {

        override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
            LogWrapper.log(
                StringDecryptor.decrypt(byteArrayOf(), 246),
                StringDecoder.decode(byteArrayOf(), 136) + activity
            )
            createdActivities.add(activity)
            callbacks.forEach {
                it.onActivityCreated(activity, bundle)
            }
        }

        override fun onActivityStarted(activity: Activity) {
            LogWrapper.log(
                StringDecoder.decode(byteArrayOf(), 237),
                StringDecoder.decode(byteArrayOf(), 83) + activity
            )
            callbacks.forEach {
                it.onActivityStarted(activity)
            }
        }

        override fun onActivityResumed(activity: Activity) {
            LogWrapper.log(
                StringDecoder.decode(byteArrayOf(), 126),
                StringDecoder.decode(byteArrayOf(), 151) + activity
            )
            topActivity = activity
            resumedActivities.add(activity)
            callbacks.forEach {
                it.onActivityResumed(activity)
            }
        }

        override fun onActivityPaused(activity: Activity) {
            LogWrapper.log(
                StringDecryptor.decrypt(byteArrayOf(), 113),
                StringDecoder.decode(byteArrayOf(), 15) + activity
            )
            callbacks.forEach {
                it.onActivityPaused(activity)
            }
        }

        override fun onActivityStopped(activity: Activity) {
            LogWrapper.log(
                StringDecoder.decode(byteArrayOf(), 169),
                StringDecoder.decode(byteArrayOf(), 237) + activity
            )
            // The equality check keeps a newer top activity: if A resumes and then B resumes,
            // topActivity is B, and A stopping afterwards leaves B in place.
            if (topActivity == activity) {
                topActivity = null
            }
            resumedActivities.remove(activity)
            callbacks.forEach {
                it.onActivityStopped(activity)
            }
        }

        override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
            LogWrapper.log(
                StringDecryptor.decrypt(byteArrayOf(), 198),
                StringDecoder.decode(byteArrayOf(), 4) + activity
            )
            callbacks.forEach {
                it.onActivitySaveInstanceState(activity, bundle)
            }
        }

        override fun onActivityDestroyed(activity: Activity) {
            LogWrapper.log(
                StringDecryptor.decrypt(byteArrayOf(), 154),
                StringDecoder.decode(byteArrayOf(), 236) + activity
            )
            if (topActivity == activity) {
                topActivity = null
            }
            createdActivities.remove(activity)
            callbacks.forEach {
                it.onActivityDestroyed(activity)
            }
        }
    }

    companion object {

        /**
         * The lazy holder uses synchronized initialization by default, so concurrent first reads
         * get one shared instance.
         */
        val instance: ApiActivityMonitor
            get() = instanceHolder.value
        private val instanceHolder =
            lazy { ApiActivityMonitor() }
        /**
         * Returns the same object as instance.
         */
        val requireInstance: ApiActivityMonitor
            get() = instance

        init {
            // Return value is discarded
            StringDecryptor.decrypt(byteArrayOf(), 130)
        }
    }
}
