package com.mc.cpyr.module_lottery.mvvm.model

import app.remote.json.Timestamped

/**
 * The user's wheel, kept in the server's store (JsonStore): the draws left today ([autoNum], 50 a day as the
 * ResidueDegreeView's default), whether draws follow one another by themselves, and the prizes on offer.
 */
class LotteryInfo(
    private var autoNum: Int = 50,
    private var autoLottery: Boolean = true,
    private var prizes: MutableList<Prize> = ArrayList()
) : Timestamped() {

    fun getAutoNum(): Int = autoNum

    fun setAutoNum(autoNum: Int) {
        this.autoNum = autoNum
    }

    fun getAutoLottery(): Boolean = autoLottery

    fun setAutoLottery(autoLottery: Boolean) {
        this.autoLottery = autoLottery
    }

    fun getPrizes(): MutableList<Prize> = prizes

    /** A new day gives the day's draws again. */
    override fun touch() {
        super.touch()
        autoNum = 50
    }

    /** A prize: the number of draws it gives ([count]) and whether it still shows its "new" badge. */
    class Prize(private val count: Int = 0, private var showBadge: Boolean = true) {

        fun getCount(): Int = count

        fun getShowBadge(): Boolean = showBadge

        fun setShowBadge(showBadge: Boolean) {
            this.showBadge = showBadge
        }
    }
}
