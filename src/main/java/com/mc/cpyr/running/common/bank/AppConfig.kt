/*
 * Holds app-wide bank state in one object: account, clock and gold settings in ValueHolder fields,
 * a withdraw config, and a LiveData balance. Reads by GoldType go through getBalance and getClock,
 * which map each type to one AccountInfo or ClockConfig accessor, and setValue writes back through
 * the matching update call. The five context-based requests share one path: return null while
 * loadingFlag is set, check that the context is a FragmentActivity or Fragment, show a
 * LoadingDialogFragment, call SignedApiClient, clear the flag, then dismiss the dialog and post
 * the answer on the caller's lifecycle scope. Amount answers with code 200 go through keepBalance,
 * so balanceLiveData and the withdraw config change together, while placeOrder runs its request on
 * its own MainScope with no dialog.
 */
package com.mc.cpyr.running.common.bank

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import kit.coroutine.scope.task.launchTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import sdk.cash.core.bank.api.data.model.AccountInfo
import sdk.cash.core.bank.api.data.model.ClockConfig
import app.ads.model.ListResponse
import app.ads.model.AmountResponse
import app.core.base.ValueHolder
import app.ads.model.VideoDailyResponse
import app.ads.model.WithdrawHistory
import time.Clock
import app.api.signed.request.SignedApiClient
import app.ui.dialog.LoadingDialogFragment
import app.base.log.Logger
import sdk.util.text.codec.bytes.ByteStringDecoder
import sdk.util.text.codec.bytes.decrypt2

object AppConfig {
    /**
     * The client is built on the first read of signedClient, and every request after that uses the
     * same instance.
     */
    private val signedClientLazy: Lazy<SignedApiClient> = lazy { SignedApiClient() }
    /**
     * These holders are read only through ?. chains, so a null holder makes every getter built on
     * it return null instead of throwing.
     */
    private var accountHolder: ValueHolder<AccountInfo>? = null
    private var clockHolder: ValueHolder<ClockConfig>? = null
    private var goldConfigHolder: ValueHolder<Map<GoldType, GoldConfig>>? = null
    /**
     * Non-null and written only by keepBalance, so getWithdrawConfig returns null until a coins
     * answer with code 200 has arrived.
     */
    private val withdrawConfigHolder = ValueHolder<WithdrawConfig>()
    /**
     * One flag for all request methods. It is set before the request starts and cleared as soon as
     * the client returns, before the result is posted.
     */
    private val loadingFlag = AtomicBoolean(false)
    /**
     * Written only by keepBalance, always from a main-thread coroutine, which
     * MutableLiveData.setValue requires.
     */
    private val balance = MutableLiveData<Int>()
    private var enabled = true
    private var cachedValue = 0
    /**
     * Recomputed only by the CASH branch of setValue.
     */
    private var adRequested = false

    init {
        MutableLiveData(false)
    }

    /**
     * Decoded once when the object is initialised, then exposed read-only through token.
     */
    private var tokenValue = decrypt2(byteArrayOf(), 218)
    /**
     * Fixed at 10000 and exposed through minLimit. Nothing in this object changes it.
     */
    private var limitValue = 10000

    var isEnabled: Boolean
        get() = enabled
        set(value) = value.let { enabled = value }

    var cachedInt: Int
        get() = cachedValue
        set(value) = value.let { cachedValue = value }

    val isAdRequested get() = adRequested

    val signedClient get() = signedClientLazy.value

    val balanceLiveData get() = balance

    /** The balance the ongoing notification shows (app/update/UpdateNotifier). */
    fun displayValue(): Int = balance.value ?: 0

    val loading get() = loadingFlag

    val token get() = tokenValue

    val minLimit get() = limitValue

    /**
     * lifecycleScope ties the launched work to the activity or fragment, so it is cancelled when
     * that owner is destroyed. The cast to Any? is needed because Context and Fragment are
     * unrelated types. Any other context throws.
     */
    fun requestScopeOf(context: Context?): LifecycleCoroutineScope = when {
        context is FragmentActivity -> (context as LifecycleOwner).lifecycleScope
        (context as Any?) is Fragment -> (context as LifecycleOwner).lifecycleScope
        else -> throw IllegalArgumentException(ByteStringDecoder.decrypt(byteArrayOf(), 59))
    }

    fun getCurrentAccount() = accountHolder?.getValue()

    fun getGoldConfig(type: GoldType): GoldConfig? = goldConfigHolder?.getValue()?.get(type)

    fun getWithdrawConfig(): WithdrawConfig? = withdrawConfigHolder.getValue()

    /**
     * CASH, POINT, TICKET, MOBILE, TRAVEL and YOGURT have no clock and give null. MOVIE gets a new
     * DefaultPlacement instead of a configured clock. Every other listed type reads its own
     * ClockConfig accessor and gives null when no clock config is held.
     */
    fun getClock(type: GoldType): Clock? {
        return when(type){
            GoldType.CASH, GoldType.POINT, GoldType.TICKET -> null
            GoldType.DIAMOND -> clockHolder?.getValue()?.diamondClock()
            GoldType.CARD -> clockHolder?.getValue()?.cardClock()
            GoldType.WHEAT -> clockHolder?.getValue()?.wheatClock()
            GoldType.RICE -> clockHolder?.getValue()?.riceClock()
            GoldType.FRUIT -> clockHolder?.getValue()?.fruitClock()
            GoldType.MEAT -> clockHolder?.getValue()?.meatClock()
            GoldType.VEGETABLE -> clockHolder?.getValue()?.vegetableClock()
            GoldType.SUGARCANE -> clockHolder?.getValue()?.sugarcaneClock()
            GoldType.EGG -> clockHolder?.getValue()?.eggClock()
            GoldType.FISH -> clockHolder?.getValue()?.fishClock()
            GoldType.COTTON -> clockHolder?.getValue()?.cottonClock()
            GoldType.IRON -> clockHolder?.getValue()?.ironClock()
            GoldType.COINS -> clockHolder?.getValue()?.coinsClock()
            GoldType.WATERMELON -> clockHolder?.getValue()?.watermelonClock()
            GoldType.GOLD -> clockHolder?.getValue()?.goldClock()
            GoldType.SILVER -> clockHolder?.getValue()?.silverClock()
            GoldType.DIAMOND_PREMIUM -> clockHolder?.getValue()?.diamondPremiumClock()
            GoldType.MOBILE -> null
            GoldType.TRAVEL -> null
            GoldType.YOGURT -> null
            GoldType.MOVIE -> DefaultPlacement()
            else -> null
        }
    }

    /**
     * With no account held, CASH and POINT give 0 and every other type gives null. MOBILE is null
     * even when an account is held. Example: a cash text of "12" gives 12, and "1.5" fails
     * toIntOrNull and gives 0.
     */
    fun getBalance(type: GoldType): Int? {
        return when(type){
            // These two balances are stored as text; an unparsable value counts as 0.
            GoldType.CASH -> accountHolder?.getValue()?.cashBalance()?.toIntOrNull() ?: 0
            GoldType.POINT -> accountHolder?.getValue()?.pointBalance()?.toIntOrNull() ?: 0
            GoldType.TICKET -> accountHolder?.getValue()?.ticketBalance()
            GoldType.DIAMOND -> accountHolder?.getValue()?.diamondBalance()
            GoldType.CARD -> accountHolder?.getValue()?.cardBalance()
            GoldType.WHEAT -> accountHolder?.getValue()?.wheatBalance()
            GoldType.RICE -> accountHolder?.getValue()?.riceBalance()
            GoldType.FRUIT -> accountHolder?.getValue()?.fruitBalance()
            GoldType.MEAT -> accountHolder?.getValue()?.meatBalance()
            GoldType.VEGETABLE -> accountHolder?.getValue()?.vegetableBalance()
            GoldType.SUGARCANE -> accountHolder?.getValue()?.sugarcaneBalance()
            GoldType.EGG -> accountHolder?.getValue()?.eggBalance()
            GoldType.FISH -> accountHolder?.getValue()?.fishBalance()
            GoldType.COTTON -> accountHolder?.getValue()?.cottonBalance()
            GoldType.IRON -> accountHolder?.getValue()?.ironBalance()
            GoldType.COINS -> accountHolder?.getValue()?.coinsBalance()
            GoldType.WATERMELON -> accountHolder?.getValue()?.watermelonBalance()
            GoldType.GOLD -> accountHolder?.getValue()?.goldBalance()
            GoldType.SILVER -> accountHolder?.getValue()?.silverBalance()
            GoldType.DIAMOND_PREMIUM -> accountHolder?.getValue()?.diamondPremiumBalance()
            GoldType.MOBILE -> null
            GoldType.TRAVEL -> accountHolder?.getValue()?.travelBalance()
            GoldType.YOGURT -> accountHolder?.getValue()?.yogurtBalance()
            GoldType.MOVIE -> accountHolder?.getValue()?.movieBalance()
            else -> null
        }
    }

    /**
     * CASH and POINT are written as decimal text and the rest as Int, matching how getBalance
     * reads them. MOVIE and unlisted types are ignored. With no account held, every branch does
     * nothing.
     */
    fun setValue(type: GoldType, value: Int) {
        when(type){
            GoldType.CASH -> {
                // Decided on every cash write: adRequested becomes true only when the new value's
                // decimal text equals the decoded constant.
                adRequested = value.toString() == ByteStringDecoder.decrypt(byteArrayOf(), 254)
                accountHolder?.getValue()?.updateCashBalance(value.toString())
            }
            GoldType.POINT -> accountHolder?.getValue()?.updatePointBalance(value.toString())
            GoldType.TICKET -> accountHolder?.getValue()?.updateTicketBalance(value)
            GoldType.DIAMOND -> accountHolder?.getValue()?.updateDiamondBalance(value)
            GoldType.CARD -> accountHolder?.getValue()?.updateCardBalance(value)
            GoldType.WHEAT -> accountHolder?.getValue()?.updateWheatBalance(value)
            GoldType.RICE -> accountHolder?.getValue()?.updateRiceBalance(value)
            GoldType.FRUIT -> accountHolder?.getValue()?.updateFruitBalance(value)
            GoldType.MEAT -> accountHolder?.getValue()?.updateMeatBalance(value)
            GoldType.VEGETABLE -> accountHolder?.getValue()?.updateVegetableBalance(value)
            GoldType.SUGARCANE -> accountHolder?.getValue()?.updateSugarcaneBalance(value)
            GoldType.EGG -> accountHolder?.getValue()?.updateEggBalance(value)
            GoldType.FISH -> accountHolder?.getValue()?.updateFishBalance(value)
            GoldType.COTTON -> accountHolder?.getValue()?.updateCottonBalance(value)
            GoldType.IRON -> accountHolder?.getValue()?.updateIronBalance(value)
            GoldType.COINS -> accountHolder?.getValue()?.updateCoinsBalance(value)
            GoldType.WATERMELON -> accountHolder?.getValue()?.updateWatermelonBalance(value)
            GoldType.GOLD -> accountHolder?.getValue()?.updateGoldBalance(value)
            GoldType.SILVER -> accountHolder?.getValue()?.updateSilverBalance(value)
            GoldType.DIAMOND_PREMIUM -> accountHolder?.getValue()?.updateDiamondPremiumBalance(value)
            GoldType.MOBILE -> accountHolder?.getValue()?.updateMobileBalance(value)
            GoldType.TRAVEL -> accountHolder?.getValue()?.updateTravelBalance(value)
            GoldType.YOGURT -> accountHolder?.getValue()?.updateYogurtBalance(value)
            else -> {}
        }
    }

    /** Keeps what a coins answer tells: the balance, which is also what one may withdraw, and the day's amount. */
    private fun keepBalance(amount: Int, amountDay: String) {
        // Callers reach this only inside main-dispatched coroutines (lifecycleScope or MainScope),
        // so the LiveData write is on the main thread.
        balance.value = amount
        // The amount is stored as text beside the day's amount. Example: amount 350 and amountDay
        // "20" give WithdrawConfig(null, "350", "20").
        withdrawConfigHolder.setValue(WithdrawConfig(null, amount.toString(), amountDay))
    }

    /**
     * Uses the same type test as getFragmentManager and requestScopeOf, so once this passes those
     * two calls cannot throw.
     */
    fun checkContext(context: Context?) {
        if ((context as Any?) !is Fragment && context !is FragmentActivity) {
            throw IllegalArgumentException(ByteStringDecoder.decrypt(byteArrayOf(),13))
        }
    }

    /**
     * Inside a Fragment the childFragmentManager is used, so the loading dialog belongs to that
     * fragment rather than to its activity.
     */
    fun getFragmentManager(context: Context?): FragmentManager = when {
        context is FragmentActivity -> context.supportFragmentManager
        (context as Any?) is Fragment -> ((context as Any?) as Fragment).childFragmentManager
        else -> throw IllegalArgumentException(decrypt2(byteArrayOf(),211))
    }

    /**
     * Looks the channel up from Logger on every call; nothing is cached here.
     */
    fun getTransactionLogger(): Logger.LoggerChannel = Logger.channel(ByteStringDecoder.decrypt(byteArrayOf(),143))

    /**
     * The elvis operator binds tighter than >=, so this is (balance or 0) >= (clock minute or 0).
     * Example: balance 30 against minute 20 gives true. A type with no clock, such as CASH,
     * compares against 0.
     */
    fun hasEnoughBalance(type: GoldType): Boolean {
        return getBalance(type)?.toInt() ?: 0 >= getClock(type)?.getMinute() ?: 0
    }

    // Only one request runs at a time; while one is pending, null is returned.
    fun updateBalance(
        context: Context,
        type: GoldType,
        element: String,
        s: String = ByteStringDecoder.decrypt(byteArrayOf(), 137),
        s1: String = System.currentTimeMillis().toString()
    ): LiveData<AmountResponse?>? {
        // A null return means another request is in flight, not that this request failed, so
        // callers must treat the two cases differently.
        if (loadingFlag.get()) {
            getTransactionLogger().log(decrypt2(byteArrayOf(),162))
            return null
        }
        getTransactionLogger().log(decrypt2(byteArrayOf(),133))
        val clientContext = WeakReference(context).get()
        // The type check runs before the dialog and scope are resolved, so a wrong context fails
        // here with checkContext's message.
        checkContext(clientContext)
        val fragmentManager = getFragmentManager(clientContext)
        val requestScope = requestScopeOf(clientContext)
        // From here until the client returns, every other context-based request returns null.
        loadingFlag.compareAndSet(false, true)
        val dialog = LoadingDialogFragment()
        val orderId = element
        val result = MutableLiveData<AmountResponse?>()
        // The request body runs in the task launched from the shown dialog, away from the code
        // that returns result.
        dialog.showForResult(fragmentManager, ByteStringDecoder.decrypt(byteArrayOf(),181)).launchTask {
            val orderResult = signedClient.sendSignedRequest(type.value, s, orderId, s1)
            // The flag is cleared before switching back, so a new request can start while this
            // dialog is still being dismissed.
            loadingFlag.set(false)
            // The dismiss and the LiveData write need the main thread. If the owner has already
            // been destroyed, this block is cancelled and result is never posted, although the
            // flag is already cleared.
            requestScope.launch {
                dialog.dismiss()
                // Only code 200 updates the stored balance. Answers with any other code are still
                // posted unchanged.
                if (orderResult.code == 200) keepBalance(orderResult.amount, orderResult.amountDay)
                result.value = orderResult
            }
        }
        return result
    }

    /**
     * Same guarded path as updateBalance, calling sendRefresh. The answer is posted without
     * touching balance or the withdraw config.
     */
    fun fetchAccount(context: Context) : LiveData<ListResponse?>? {
        if (loadingFlag.get()) {
            getTransactionLogger().log(ByteStringDecoder.decrypt(byteArrayOf(),216))
            return null
        }
        val clientContext = WeakReference(context).get()
        checkContext(clientContext)
        val fragmentManager = getFragmentManager(clientContext)
        val requestScope = requestScopeOf(clientContext)
        loadingFlag.compareAndSet(false, true)
        val dialog = LoadingDialogFragment()
        val result = MutableLiveData<ListResponse?>()
        dialog.showForResult(fragmentManager, decrypt2(byteArrayOf(),253)).launchTask {
            val account = signedClient.sendRefresh()
            loadingFlag.set(false)
            requestScope.launch {
                dialog.dismiss()
                result.value = account
            }
        }
        return result
    }

    /**
     * Same guarded path, calling sendPing. Like updateBalance, a code 200 answer also refreshes
     * the balance and the withdraw config through keepBalance.
     */
    fun fetchHistory(context: Context) : LiveData<WithdrawHistory?>? {
        if (loadingFlag.get()) {
            getTransactionLogger().log(decrypt2(byteArrayOf(),213))
            return null
        }
        val clientContext = WeakReference(context).get()
        checkContext(clientContext)
        val fragmentManager = getFragmentManager(clientContext)
        val requestScope = requestScopeOf(clientContext)
        loadingFlag.compareAndSet(false, true)
        val dialog = LoadingDialogFragment()
        val result = MutableLiveData<WithdrawHistory?>()
        dialog.showForResult(fragmentManager, decrypt2(byteArrayOf(),12)).launchTask {
            val history = signedClient.sendPing()
            loadingFlag.set(false)
            requestScope.launch {
                dialog.dismiss()
                if (history.code == 200) keepBalance(history.amount, history.amountDay)
                result.value = history
            }
        }
        return result
    }

    /**
     * Same guarded path, passing orderId and allCid to sendLog. Nothing stored here changes; the
     * answer is only posted.
     */
    fun fetchOrderResult(context: Context,orderId: String,allCid: String) : LiveData<WithdrawHistory?>? {
        if (loadingFlag.get()) {
            getTransactionLogger().log(ByteStringDecoder.decrypt(byteArrayOf(),21))
            return null
        }
        val clientContext = WeakReference(context).get()
        checkContext(clientContext)
        val fragmentManager = getFragmentManager(clientContext)
        val requestScope = requestScopeOf(clientContext)
        loadingFlag.compareAndSet(false, true)
        val dialog = LoadingDialogFragment()
        val result = MutableLiveData<WithdrawHistory?>()
        dialog.showForResult(fragmentManager, ByteStringDecoder.decrypt(byteArrayOf(),191)).launchTask {
            val history = signedClient.sendLog(orderId, allCid)
            loadingFlag.set(false)
            requestScope.launch {
                dialog.dismiss()
                result.value = history
            }
        }
        return result
    }

    /**
     * Same guarded path, passing allCid to sendTokenRequest, with the answer posted as is.
     */
    fun fetchTradeRecord(context: Context,allCid: String) : LiveData<VideoDailyResponse?>? {
        if (loadingFlag.get()) {
            getTransactionLogger().log(ByteStringDecoder.decrypt(byteArrayOf(),130))
            return null
        }
        val clientContext = WeakReference(context).get()
        checkContext(clientContext)
        val fragmentManager = getFragmentManager(clientContext)
        val requestScope = requestScopeOf(clientContext)
        loadingFlag.compareAndSet(false, true)
        val dialog = LoadingDialogFragment()
        val result = MutableLiveData<VideoDailyResponse?>()
        dialog.showForResult(fragmentManager, ByteStringDecoder.decrypt(byteArrayOf(),71)).launchTask {
            val record = signedClient.sendTokenRequest(allCid)
            loadingFlag.set(false)
            requestScope.launch {
                dialog.dismiss()
                result.value = record
            }
        }
        return result
    }

    /**
     * Arguments reach sendSignedRequest as type value, cashType, orderId, orderName. The timestamp
     * default sits third here, but fourth (s1) in updateBalance.
     */
    fun placeOrder(
        type: GoldType,
        cashType: String,
        orderName: String = decrypt2(byteArrayOf(), 19),
        orderId: String = System.currentTimeMillis().toString()
    ): LiveData<AmountResponse?>? {
        // A fresh MainScope is made for each call and is tied to no lifecycle, so nothing here
        // cancels the launched job.
        val requestScope: CoroutineScope by lazy { MainScope() }
        // Sets the shared flag so the context-based requests return null until this one finishes.
        // This method does not itself check the flag before starting.
        loadingFlag.compareAndSet(false, true)
        val result = MutableLiveData<AmountResponse?>()
        requestScope.launch {
            val orderResult = signedClient.sendSignedRequest(type.value, cashType, orderId, orderName)
            loadingFlag.set(false)
            // Runs on MainScope's main dispatcher, so keepBalance and the LiveData write below run
            // on the main thread.
            if (orderResult.code == 200) keepBalance(orderResult.amount, orderResult.amountDay)
            result.value = orderResult
        }
        return result
    }
}
