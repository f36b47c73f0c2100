package com.redpacket.main.data.source.ui

import androidx.fragment.app.FragmentManager
import app.auth.settings.Consumer
import app.livedata.sync.AwardAdManager
import com.vellafen.api.biz.ad.entity.ad.AdStatus

/** Shows the award ad before a packet's award (app/livedata/sync/AwardAdManager); [onClosed] runs when it closes. */
object AwardDialogHelper {

    fun show(fragmentManager: FragmentManager, onClosed: () -> Unit) {
        AwardAdManager.loadAwardAd(fragmentManager, Consumer {
            if (it.status == AdStatus.CLOSE) onClosed()
        })
    }
}
