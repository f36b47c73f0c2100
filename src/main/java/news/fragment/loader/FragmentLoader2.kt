package news.fragment.loader

import androidx.fragment.app.Fragment
import app.ads.config.remote.TabConfig
import app.base.diagnostics.DiagnosticMessages
import app.base.env.AppContext
import app.base.env.BankInfo
import app.base.log.Logger
import app.cache.debug.Diagnostics
import app.util.crypto.ByteStringDecoder
import app.util.crypto.StringDecryptor
import com.tz.gg.thrid.kuaishou.KuaiShouVideo
import news.video.VideoParams
import news.video.result.FragmentResult
import oo0OOo.oo0o0oO.oo0o0oO.OO00O00.oo0o0O0_2
import oo0OOo.oo0o0oO.oo0o0oO.oOO0oOo.oOOo0OOo_2

/** RouteFragmentLoader **/

class FragmentLoader2(private val source: BankInfo, private val request: TabConfig.TabInfo?) : Routable {

    fun toObservable(): oOOo0OOo_2<Fragment> {
        if (request == null) {
            Logger.log(ByteStringDecoder.decrypt(byteArrayOf(), 144))
            return oOOo0OOo_2.oOO0Oo00(NullPointerException(DiagnosticMessages.getErrorMessage()))
        }

        if (request.type != ByteStringDecoder.decrypt(byteArrayOf(), 114)) {
            Logger.log(StringDecryptor.decrypt2(byteArrayOf(), 72) + request.type + "]")
            return oOOo0OOo_2.oOO0Oo00(IllegalStateException(DiagnosticMessages.getErrorMessage()))
        }

        if (Diagnostics.isAllowedForContext(AppContext.getContext())) {
            Diagnostics.reportFirstCount(4)
            Logger.log(StringDecryptor.decrypt2(byteArrayOf(), 247) + DiagnosticMessages.getMessage())
            return oOOo0OOo_2.oOO0Oo00(IllegalStateException(DiagnosticMessages.getErrorMessage()))
        }

        if (Diagnostics.isEnabledGlobally()) {
            Diagnostics.reportSecondCount(4)
            Logger.log(ByteStringDecoder.decrypt(byteArrayOf(), 7) + DiagnosticMessages.getTag())
            return oOOo0OOo_2.oOO0Oo00(IllegalStateException(DiagnosticMessages.getErrorMessage()))
        }

        if (Diagnostics.isHostBlocked()) {
            Diagnostics.reportThirdCount(4)
            Logger.log(StringDecryptor.decrypt2(byteArrayOf(), 170) + DiagnosticMessages.getErrorCode())
            return oOOo0OOo_2.oOO0Oo00(IllegalStateException(DiagnosticMessages.getErrorMessage()))
        }

        // Resolve the video service, then map the tab info to its fragment
        val video = ooOoOoo.oO00OO00.oo0o0oO.oo0o0oO.oOO0oOo.oo0o0oO
            .oO00OO00()

            .oo0o0oO(StringDecryptor.decrypt2(byteArrayOf(), 63))
            .navigation() as? KuaiShouVideo ?: run {

            return oOOo0OOo_2.oOO0Oo00(IllegalStateException(ByteStringDecoder.decrypt(byteArrayOf(), 19)))
        }

        return oOOo0OOo_2.oO0O0oo0(request)
            .oo0o0O0(source.getScheduler())

            .oooo0OO(object : oo0o0O0_2<TabConfig.TabInfo, FragmentResult> {

                override fun apply(tabInfo: TabConfig.TabInfo): FragmentResult {
                    try {
                        return video.createFragment(source, VideoParams(tabInfo.id, tabInfo.name, tabInfo.extra))
                    } catch (e: Throwable) {
                        throw RuntimeException(ByteStringDecoder.decrypt(byteArrayOf(), 84), e)
                    }
                }
            })
            .oooo0OO(FragmentMapper)
    }


    private object FragmentMapper : oo0o0O0_2<FragmentResult, Fragment> {

        override fun apply(result: FragmentResult): Fragment {
            return result.getFragment()
        }
    }
}
