/*
 * Click listener that sends an app-local broadcast through LocalBroadcastManager using the
 * application context, with the intent action taken from a decoded string, so receivers decide
 * where the click leads.
 */
package com.mc.cpyr.module_lottery.mvvm

import android.content.Intent
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.cache.util.AppContextHolder
import com.shield.text.codec.impl.StringDecoder

object NavigateClickListener : View.OnClickListener {

    override fun onClick(view: View?) {
        LocalBroadcastManager.getInstance(AppContextHolder.context)
            .sendBroadcast(Intent(StringDecoder.decode(byteArrayOf(), 149)))
    }
}
