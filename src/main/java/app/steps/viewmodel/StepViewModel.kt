/*
 * Fetches a JSON string from the API service when the view model is created, parses it with Gson
 * into a CoinPage on the main thread, and emits it through the LiveValue that getData exposes. A
 * null response emits nothing, a parse failure emits an empty page, and ErrorHandler drops request
 * errors.
 */
package app.steps.viewmodel

import app.coins.model.CoinPage
import app.cache.util.AppContextHolder
import app.common.lib.base.data.storage.ApiHolder
import app.util.crypto.StringDecoder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import lib.livedata.LiveValue
import ui.base.BaseViewModel

class StepViewModel : BaseViewModel() {

    fun getData(): LiveValue<CoinPage> = liveData
    private val liveData = LiveValue<CoinPage>()
    private val gson by lazy {
        AppContextHolder.instance().gson()
    }

    /**
     * Runs after the property initialisers above it, so liveData already exists when the
     * subscriber emits.
     */
    init {
        loadHistory()
    }

    fun loadHistory() {
        ApiHolder.service().fetch(
                StringDecoder.decode(byteArrayOf(), 232)
            )
            .observeOn(AndroidSchedulers.mainThread())

            .subscribe(
                Consumer {
                    if (it == null) return@Consumer
                    liveData.emit(
                        try {
                            gson.fromJson(
                                it,
                                CoinPage::class.java
                            )
                        } catch (e: Exception) {
                            // A parse failure still emits a page, an empty list with 0, so
                            // observers get a result.
                            CoinPage(arrayListOf(), 0)
                        }
                    )
                },
                ErrorHandler
            )


    }


    object ErrorHandler : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            // Request errors are ignored.
        }
    }

}
