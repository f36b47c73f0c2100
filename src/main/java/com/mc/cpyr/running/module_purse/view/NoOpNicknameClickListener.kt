/*
 * Click listener that does nothing, used to clear nickname click handling.
 */
package com.mc.cpyr.running.module_purse.view

import android.view.View

object NoOpNicknameClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        // No operation
    }
}
