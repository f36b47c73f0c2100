/*
 * Turns one tab description into a video fragment delivered as an Observable, after a chain of
 * guard checks. toObservable first rejects a null request, or one whose type differs from the
 * single accepted value, and then runs three Diagnostics checks. Each check that fires reports a
 * count, logs, and ends the stream with an error. Only when all of them pass does it resolve the
 * video service through ARouter and emit the request on the source's scheduler. There the service
 * builds a FragmentResult, which FragmentMapper unwraps into the Fragment.
 */
package news.fragment.loader

import androidx.fragment.app.Fragment
import app.ads.config.remote.TabConfig
import app.base.diagnostics.DiagnosticMessages
import app.base.env.AppContext
import app.arch.base.android.ui.activity.BankInfo
import app.base.log.Logger
import app.cache.debug.Diagnostics
import app.util.crypto.ByteStringDecoder
import app.util.crypto.StringDecryptor
import com.tz.gg.thrid.kuaishou.KuaiShouVideo
import news.video.VideoParams
import news.video.result.FragmentResult
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

/** RouteFragmentLoader **/

class FragmentLoader2(private val source: BankInfo, private val request: TabConfig.TabInfo?) : Routable {

    /**
     * Guard failures come back as error Observables rather than being thrown, so callers see them
     * only on subscription.
     */
    fun toObservable(): Observable<Fragment> {
        if (request == null) {
            Logger.log(ByteStringDecoder.decrypt(byteArrayOf(), 144))
            return Observable.error(NullPointerException(DiagnosticMessages.getErrorMessage()))
        }

        // Any other type is logged with its value and rejected.
        if (request.type != ByteStringDecoder.decrypt(byteArrayOf(), 114)) {
            Logger.log(StringDecryptor.decrypt2(byteArrayOf(), 72) + request.type + "]")
            return Observable.error(IllegalStateException(DiagnosticMessages.getErrorMessage()))
        }

        // The three checks run in this order and the first true one stops the chain, so later
        // counters are not reported.
        if (Diagnostics.isAllowedForContext(AppContext.getContext())) {
            Diagnostics.reportFirstCount(4)
            Logger.log(StringDecryptor.decrypt2(byteArrayOf(), 247) + DiagnosticMessages.getMessage())
            return Observable.error(IllegalStateException(DiagnosticMessages.getErrorMessage()))
        }

        if (Diagnostics.isEnabledGlobally()) {
            Diagnostics.reportSecondCount(4)
            Logger.log(ByteStringDecoder.decrypt(byteArrayOf(), 7) + DiagnosticMessages.getTag())
            return Observable.error(IllegalStateException(DiagnosticMessages.getErrorMessage()))
        }

        if (Diagnostics.isHostBlocked()) {
            Diagnostics.reportThirdCount(4)
            Logger.log(StringDecryptor.decrypt2(byteArrayOf(), 170) + DiagnosticMessages.getErrorCode())
            return Observable.error(IllegalStateException(DiagnosticMessages.getErrorMessage()))
        }

        // Resolve the video service, then map the tab info to its fragment
        val video = com.alibaba.android.arouter.launcher.ARouter
            .getInstance()

            .build(StringDecryptor.decrypt2(byteArrayOf(), 63))
            .navigation() as? KuaiShouVideo ?: run {

            // A missing or differently typed service ends the stream with an error instead of a
            // ClassCastException.
            return Observable.error(IllegalStateException(ByteStringDecoder.decrypt(byteArrayOf(), 19)))
        }

        // Fragment creation happens on the source's scheduler at subscription time, not when
        // toObservable is called.
        return Observable.just(request)
            .observeOn(source.getScheduler())

            .map(object : Function<TabConfig.TabInfo, FragmentResult> {

                override fun apply(tabInfo: TabConfig.TabInfo): FragmentResult {
                    try {
                        return video.createFragment(source, VideoParams(tabInfo.sdkCode, tabInfo.sdkType, tabInfo.promoteId))
                    } catch (e: Throwable) {
                        // Any SDK failure is wrapped with its cause kept, so it reaches
                        // subscribers as onError.
                        throw RuntimeException(ByteStringDecoder.decrypt(byteArrayOf(), 84), e)
                    }
                }
            })
            .map(FragmentMapper)
    }


    private object FragmentMapper : Function<FragmentResult, Fragment> {

        override fun apply(result: FragmentResult): Fragment {
            return result.getFragment()
        }
    }
}
