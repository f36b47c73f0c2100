package com.base.common.lib.core.ext.fragment

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment

/** Posts to the main thread for a fragment: a task runs only if the fragment is still added when its turn comes. */
class SafeHandler private constructor(private val fragment: Fragment) {

    companion object {
        private val handler = Handler(Looper.getMainLooper())

        fun with(fragment: Fragment) = SafeHandler(fragment)
    }

    fun post(task: Runnable) {
        handler.post { if (fragment.isAdded) task.run() }
    }
}
