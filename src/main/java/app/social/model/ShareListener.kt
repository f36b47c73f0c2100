/*
 * Declares the callbacks a share flow reports to. Start and show receive the ShareData, while
 * click, cancel and complete receive an AdSlotInfo, alongside lifecycle and visibility hooks that
 * take no arguments.
 */
package app.social.model

import ad.state.model.AdSlotInfo
import android.content.Context

interface ShareListener {
    fun onShareStart(context: Context, shareData: ShareData)

    fun onShareShow(context: Context, shareData: ShareData)

    fun onShareClick(context: Context, adSlotInfo: AdSlotInfo)

    fun onShareCancel(context: Context, adSlotInfo: AdSlotInfo)

    fun onVisibilityChanged(isVisibleToUser: Boolean)

    fun onCreate()
    fun onDestroy()
    fun onResume()
    fun onDismiss()

    fun onShareComplete(context: Context, adSlotInfo: AdSlotInfo)
}
