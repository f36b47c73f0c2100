/*
 * Logs each AdStatus it receives at info level, after AdStrings.logPrefix and a decoded label;
 * AdOpener passes it as the ad launch callback.
 */
package app.ad.launch

import app.ad.strings.AdStrings
import app.auth.settings.Consumer
import app.crash.report.LogHelper2
import app.util.crypto.StringDecoder
import com.vellafen.api.biz.ad.entity.ad.AdStatus

object StatusLogger : Consumer<AdStatus> {
    override fun accept(status: AdStatus) {
        LogHelper2.instance.logInfo(
            StringDecoder.decode(byteArrayOf(), 103),
            AdStrings.logPrefix() + StringDecoder.decode(byteArrayOf(), 167) + status
        )
    }
}
