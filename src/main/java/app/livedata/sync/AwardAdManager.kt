/*
 * Chooses which kind of reward ad to show and shows it in a dialog. loadAwardAd asks pickAdType
 * for a type, maps that type to an ad code and passes the code to showAd. pickAdType draws the
 * type at random, weighted by the counts in the shared adQuota, and falls back to VIDEO when no
 * config is set. showAd wraps the caller's consumer in AwardAdCallback, so every result reaches
 * the caller.
 */
package app.livedata.sync

import androidx.fragment.app.FragmentManager
import app.ad.nativead.model.AdResult
import app.ad.params.AdConfig
import ad.state.model.AdSlotInfo
import app.auth.settings.Consumer
import app.base.log.ErrorReporter
import app.util.crypto.StringDecoder
import app.util.crypto.StringDecryptor
import com.mc.cpyr.rgp.model.utils.AwardAdType
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import ad.dialog.fragment.AdDialogFragment
import kotlin.random.Random

object AwardAdManager {
    @JvmField
    var adQuota: AdConfig? = null

    /**
     * Sits between the dialog and the caller's consumer. It calls consumeQuota only when the show
     * succeeded and the slot reports a positive count, and it forwards every result either way.
     */
    class AwardAdCallback<T>(private val consumer: Consumer<AdResult<AdSlotInfo>>) :
        Consumer<AdResult<AdSlotInfo>> {
        override fun accept(t: AdResult<AdSlotInfo>) {
            if (t.status === AdStatus.SHOW_SUCCESS) {
                if ((t.data?.getCount() ?: 0) > 0) {
                    consumeQuota(t.data!!.getCount())
                }
            }
            consumer.accept(t)
        }
    }

    fun consumeQuota(count: Int) {}

    fun loadAwardAd(fragmentManager: FragmentManager, consumer: Consumer<AdResult<AdSlotInfo>>) {
        // Each of the three enum values maps to its own ad code, so the when needs no else branch.
        val adCode = when (pickAdType()) {
            AwardAdType.VIDEO -> StringDecoder.decode(byteArrayOf(), 37)
            AwardAdType.SPLASH -> StringDecryptor.decrypt2(byteArrayOf(), 54)
            AwardAdType.PLAQUE -> StringDecryptor.decrypt2(byteArrayOf(), 173)
        }
        showAd(adCode, fragmentManager, consumer)
    }

    /**
     * The ad code is also the fragment tag passed to show.
     */
    fun showAd(
        adCode: String,
        fragmentManager: FragmentManager,
        consumer: Consumer<AdResult<AdSlotInfo>>
    ) {
        AdDialogFragment.newInstance(
            AdDialogFragment.DialogArgs(
                adCode,
                true,
                false,
                true
            ), AwardAdCallback<AdSlotInfo>(consumer)
        ).show(fragmentManager, adCode)
    }

    fun pickAdType(): AwardAdType {
        // With no quota config, the draw is skipped and video is chosen.
        val adQuota: AdConfig = adQuota ?: return AwardAdType.VIDEO
        val video = adQuota.video
        val splash = adQuota.splash
        val plaque = adQuota.plaque
        // The three counts act as weights laid end to end. For video=2, splash=1, plaque=3 the
        // ranges are 1..2, 3..3 and 4..6. A count of 0 gives an empty range, such as 3..2 for
        // splash=0, and that type is never picked.
        val videoRange = 1..video
        val splashRange = (videoRange.last + 1)..(videoRange.last + splash)
        val plaqueRange = (splashRange.last + 1)..(splashRange.last + plaque)
        if (ErrorReporter.config.isEnabled(1)) {
            val tag = StringDecoder.decode(byteArrayOf(), 91) + AwardAdManager::class.java.simpleName
            ErrorReporter.Logger.create(tag)
                .log(
                    StringDecryptor.decrypt2(byteArrayOf(), 34) + videoRange
                            + StringDecryptor.decrypt2(byteArrayOf(), 111) + splashRange
                            + StringDecoder.decode(byteArrayOf(), 148) + plaqueRange
                )
        }
        // with no weight set the pick falls in no range, so the video below is shown
        val shouldShowType = if (video + splash + plaque > 0) Random.nextInt(1, video + splash + plaque + 1) else 0
        if (ErrorReporter.config.isEnabled(1)) {
            val tag = StringDecryptor.decrypt2(byteArrayOf(), 163) + AwardAdManager::class.java.simpleName
            ErrorReporter.Logger.create(tag)
                .log(StringDecoder.decode(byteArrayOf(), 208) + shouldShowType)
        }
        // The ranges are checked in order. With the weights above, a draw of 4 from 1..6 falls in
        // 4..6 and gives PLAQUE.
        return when {
            shouldShowType in videoRange -> AwardAdType.VIDEO
            shouldShowType in splashRange -> AwardAdType.SPLASH
            shouldShowType in plaqueRange -> AwardAdType.PLAQUE
            else -> AwardAdType.VIDEO
        }
    }
}
