/*
 * Keeps the wheel in LiveData for the fragment: loadData fetches the stored LotteryInfo and
 * publishes it with its draw count and prizes, while startLottery spends a draw, publishes a prize
 * type and saves. Both startLottery and saveLotteryInfo do nothing until loadData has published an
 * info.
 */
package com.mc.cpyr.module_lottery.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import app.base.log.Logger
import app.cache.debug.WeightedPicker
import app.cache.util.AppContextHolder
import app.remote.json.JsonStore
import com.mc.cpyr.module_lottery.R
import com.mc.cpyr.module_lottery.mvvm.model.LotteryInfo
import com.network.data.api.model.ResultEntity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import ui.base.BaseViewModel
import ui.base.MessageState

/**
 * The lottery wheel: the user's wheel ([LotteryInfo]) loaded from and saved to the server's store, and the draws.
 * A draw lands on one of the dial's three prize types, each as often as its number says (15, 25, 60 in 100).
 */
class LotteryViewModel : BaseViewModel() {

    private val lotteryInfo = MutableLiveData<LotteryInfo>()
    private val autoNum = MutableLiveData<Int>()
    private val prizeList = MutableLiveData<List<LotteryInfo.Prize>>()
    private val lotteryResult = MutableLiveData<ResultEntity<*>>()

    private val prizeTypes by lazy {
        WeightedPicker<Int>().apply { PRIZE_TYPES.forEach { add(WeightedPicker.WeightedItem(it), it) } }
    }

    private fun logger() = Logger.channel(LotteryViewModel::class.java.simpleName)

    fun getLotteryInfo(): MutableLiveData<LotteryInfo> = lotteryInfo

    fun getAutoNum(): MutableLiveData<Int> = autoNum

    fun getPrizeList(): MutableLiveData<List<LotteryInfo.Prize>> = prizeList

    fun getLotteryResult(): MutableLiveData<ResultEntity<*>> = lotteryResult

    fun loadData() {
        addDisposable(
            JsonStore.loadJson<LotteryInfo>(KEY, LotteryInfo::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ show(it) }, {
                    logger().log("lottery info not loaded: " + it.message)
                    // On a load failure the page still gets a fresh LotteryInfo with 50 draws and
                    // no prizes, and a later save stores that default.
                    show(LotteryInfo())
                })
        )
    }

    private fun show(info: LotteryInfo) {
        lotteryInfo.value = info
        autoNum.value = info.getAutoNum()
        prizeList.value = info.getPrizes()
    }

    /** One draw, while any are left today; the wheel is saved with one draw less. */
    fun startLottery() {
        // With autoNum 1 the draw drops it to 0, publishes the count and a prize type, and saves;
        // the next call finds 0 and only posts the no-draws message.
        val info = lotteryInfo.value ?: return
        if (info.getAutoNum() <= 0) {
            messageState.value = MessageState(AppContextHolder.context.getString(R.string.lottery_no_draws_left))
            return
        }
        // The LotteryInfo held in lotteryInfo is changed in place and not re-posted, so only
        // watchers of autoNum hear of the change.
        info.setAutoNum(info.getAutoNum() - 1)
        autoNum.value = info.getAutoNum()
        lotteryResult.value = ResultEntity<Any>(prizeTypes.pick())
        saveLotteryInfo()
    }

    fun saveLotteryInfo() {
        val info = lotteryInfo.value ?: return
        addDisposable(
            JsonStore.store(KEY, info)
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe({ }, { logger().log("lottery info not saved: " + it.message) })
        )
    }

    private companion object {
        const val KEY = "lottery_info"
        val PRIZE_TYPES = listOf(15, 25, 60)
    }
}
