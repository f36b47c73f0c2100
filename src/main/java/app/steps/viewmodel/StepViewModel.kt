package app.steps.viewmodel

import app.coins.model.CoinPage
import app.core.common.context.AppContextHolder
import app.core.remote.api.ApiHolder
import app.util.crypto.StringDecoder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import lifecycle.live.LiveValue
import ui.base.BaseViewModel

class StepViewModel : BaseViewModel() {

    fun getData(): LiveValue<CoinPage> = liveData
    private val liveData = LiveValue<CoinPage>()
    private val gson by lazy {
        AppContextHolder.instance().gson()
    }

    init {
        loadHistory()
    }

    fun loadHistory() {
        ApiHolder.service().fetchJson(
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
