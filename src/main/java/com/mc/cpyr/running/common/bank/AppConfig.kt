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
import sdk.cash.core.bank.api.data.model.OrderResult
import sdk.cash.core.bank.api.data.model.ValueHolder
import app.ads.model.VideoDailyResponse
import app.ads.model.WithdrawHistory
import time.Clock
import sdk.cash.core.bank.api.service.client.SignedClient
import app.ui.dialog.LoadingDialogFragment
import sdk.log.core.output.printer.tagged.TagLog
import sdk.util.text.codec.bytes.ByteStringDecoder
import sdk.util.text.codec.bytes.decrypt2

object AppConfig {
    private val signedClientLazy: Lazy<SignedClient> = lazy { SignedClient() }
    private var accountHolder: ValueHolder<AccountInfo>? = null
    private var clockHolder: ValueHolder<ClockConfig>? = null
    private val loadingFlag = AtomicBoolean(false)
    private val balance = MutableLiveData<Int>()
    private var enabled = true
    private var cachedValue = 0
    private var adRequested = false

    init {
        MutableLiveData(false)
    }

    private var tokenValue = decrypt2(byteArrayOf(), 218)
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

    val loading get() = loadingFlag

    val token get() = tokenValue

    val minLimit get() = limitValue

    fun requestScopeOf(context: Context?): LifecycleCoroutineScope = when {
        context is FragmentActivity -> (context as LifecycleOwner).lifecycleScope
        (context as Any?) is Fragment -> (context as LifecycleOwner).lifecycleScope
        else -> throw IllegalArgumentException(ByteStringDecoder.decrypt(byteArrayOf(), 59))
    }

    fun getCurrentAccount() = accountHolder?.current()

    fun getClock(type: GoldType): Clock? {
        return when(type){
            GoldType.CASH, GoldType.POINT, GoldType.TICKET -> null
            GoldType.DIAMOND -> clockHolder?.current()?.diamondClock()
            GoldType.CARD -> clockHolder?.current()?.cardClock()
            GoldType.WHEAT -> clockHolder?.current()?.wheatClock()
            GoldType.RICE -> clockHolder?.current()?.riceClock()
            GoldType.FRUIT -> clockHolder?.current()?.fruitClock()
            GoldType.MEAT -> clockHolder?.current()?.meatClock()
            GoldType.VEGETABLE -> clockHolder?.current()?.vegetableClock()
            GoldType.SUGARCANE -> clockHolder?.current()?.sugarcaneClock()
            GoldType.EGG -> clockHolder?.current()?.eggClock()
            GoldType.FISH -> clockHolder?.current()?.fishClock()
            GoldType.COTTON -> clockHolder?.current()?.cottonClock()
            GoldType.IRON -> clockHolder?.current()?.ironClock()
            GoldType.COINS -> clockHolder?.current()?.coinsClock()
            GoldType.WATERMELON -> clockHolder?.current()?.watermelonClock()
            GoldType.GOLD -> clockHolder?.current()?.goldClock()
            GoldType.SILVER -> clockHolder?.current()?.silverClock()
            GoldType.DIAMOND_PREMIUM -> clockHolder?.current()?.diamondPremiumClock()
            GoldType.MOBILE -> null
            GoldType.TRAVEL -> null
            GoldType.YOGURT -> null
            GoldType.MOVIE -> DefaultPlacement()
        }
    }

    fun getBalance(type: GoldType): Int? {
        return when(type){
            // These two balances are stored as text; an unparsable value counts as 0.
            GoldType.CASH -> accountHolder?.current()?.cashBalance()?.toIntOrNull() ?: 0
            GoldType.POINT -> accountHolder?.current()?.pointBalance()?.toIntOrNull() ?: 0
            GoldType.TICKET -> accountHolder?.current()?.ticketBalance()
            GoldType.DIAMOND -> accountHolder?.current()?.diamondBalance()
            GoldType.CARD -> accountHolder?.current()?.cardBalance()
            GoldType.WHEAT -> accountHolder?.current()?.wheatBalance()
            GoldType.RICE -> accountHolder?.current()?.riceBalance()
            GoldType.FRUIT -> accountHolder?.current()?.fruitBalance()
            GoldType.MEAT -> accountHolder?.current()?.meatBalance()
            GoldType.VEGETABLE -> accountHolder?.current()?.vegetableBalance()
            GoldType.SUGARCANE -> accountHolder?.current()?.sugarcaneBalance()
            GoldType.EGG -> accountHolder?.current()?.eggBalance()
            GoldType.FISH -> accountHolder?.current()?.fishBalance()
            GoldType.COTTON -> accountHolder?.current()?.cottonBalance()
            GoldType.IRON -> accountHolder?.current()?.ironBalance()
            GoldType.COINS -> accountHolder?.current()?.coinsBalance()
            GoldType.WATERMELON -> accountHolder?.current()?.watermelonBalance()
            GoldType.GOLD -> accountHolder?.current()?.goldBalance()
            GoldType.SILVER -> accountHolder?.current()?.silverBalance()
            GoldType.DIAMOND_PREMIUM -> accountHolder?.current()?.diamondPremiumBalance()
            GoldType.MOBILE -> null
            GoldType.TRAVEL -> accountHolder?.current()?.travelBalance()
            GoldType.YOGURT -> accountHolder?.current()?.yogurtBalance()
            GoldType.MOVIE -> accountHolder?.current()?.movieBalance()
        }
    }

    fun setValue(type: GoldType, value: Int) {
        when(type){
            GoldType.CASH -> {
                adRequested = value.toString() == ByteStringDecoder.decrypt(byteArrayOf(), 254)
                accountHolder?.current()?.updateCashBalance(value.toString())
            }
            GoldType.POINT -> accountHolder?.current()?.updatePointBalance(value.toString())
            GoldType.TICKET -> accountHolder?.current()?.updateTicketBalance(value)
            GoldType.DIAMOND -> accountHolder?.current()?.updateDiamondBalance(value)
            GoldType.CARD -> accountHolder?.current()?.updateCardBalance(value)
            GoldType.WHEAT -> accountHolder?.current()?.updateWheatBalance(value)
            GoldType.RICE -> accountHolder?.current()?.updateRiceBalance(value)
            GoldType.FRUIT -> accountHolder?.current()?.updateFruitBalance(value)
            GoldType.MEAT -> accountHolder?.current()?.updateMeatBalance(value)
            GoldType.VEGETABLE -> accountHolder?.current()?.updateVegetableBalance(value)
            GoldType.SUGARCANE -> accountHolder?.current()?.updateSugarcaneBalance(value)
            GoldType.EGG -> accountHolder?.current()?.updateEggBalance(value)
            GoldType.FISH -> accountHolder?.current()?.updateFishBalance(value)
            GoldType.COTTON -> accountHolder?.current()?.updateCottonBalance(value)
            GoldType.IRON -> accountHolder?.current()?.updateIronBalance(value)
            GoldType.COINS -> accountHolder?.current()?.updateCoinsBalance(value)
            GoldType.WATERMELON -> accountHolder?.current()?.updateWatermelonBalance(value)
            GoldType.GOLD -> accountHolder?.current()?.updateGoldBalance(value)
            GoldType.SILVER -> accountHolder?.current()?.updateSilverBalance(value)
            GoldType.DIAMOND_PREMIUM -> accountHolder?.current()?.updateDiamondPremiumBalance(value)
            GoldType.MOBILE -> accountHolder?.current()?.updateMobileBalance(value)
            GoldType.TRAVEL -> accountHolder?.current()?.updateTravelBalance(value)
            GoldType.YOGURT -> accountHolder?.current()?.updateYogurtBalance(value)
            else -> {}
        }
    }

    fun checkContext(context: Context?) {
        if ((context as Any?) !is Fragment && context !is FragmentActivity) {
            throw IllegalArgumentException(ByteStringDecoder.decrypt(byteArrayOf(),13))
        }
    }

    fun getFragmentManager(context: Context?): FragmentManager = when {
        context is FragmentActivity -> context.supportFragmentManager
        (context as Any?) is Fragment -> ((context as Any?) as Fragment).childFragmentManager
        else -> throw IllegalArgumentException(decrypt2(byteArrayOf(),211))
    }

    fun getTransactionLogger(): TagLog.Printer = TagLog.tag(ByteStringDecoder.decrypt(byteArrayOf(),143))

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
    ): LiveData<OrderResult?>? {
        if (loadingFlag.get()) {
            getTransactionLogger().print(decrypt2(byteArrayOf(),162))
            return null
        }
        getTransactionLogger().print(decrypt2(byteArrayOf(),133))
        val clientContext = WeakReference(context).get()
        checkContext(clientContext)
        val fragmentManager = getFragmentManager(clientContext)
        val requestScope = requestScopeOf(clientContext)
        loadingFlag.compareAndSet(false, true)
        val dialog = LoadingDialogFragment()
        val orderId = element
        val result = MutableLiveData<OrderResult?>()
        dialog.showForResult(fragmentManager, ByteStringDecoder.decrypt(byteArrayOf(),181)).launchTask {
            val orderResult = signedClient.placeOrder(type, s, orderId, s1)
            requestScope.launch {
                dialog.dismiss()
                loadingFlag.set(false)
                result.value = orderResult
            }
        }
        return result
    }

    fun fetchAccount(context: Context) : LiveData<ListResponse?>? {
        if (loadingFlag.get()) {
            getTransactionLogger().print(ByteStringDecoder.decrypt(byteArrayOf(),216))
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
            val account = signedClient.requestAccount()
            requestScope.launch {
                dialog.dismiss()
                loadingFlag.set(false)
                result.value = account
            }
        }
        return result
    }

    fun fetchHistory(context: Context) : LiveData<WithdrawHistory?>? {
        if (loadingFlag.get()) {
            getTransactionLogger().print(decrypt2(byteArrayOf(),213))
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
            val history = signedClient.requestHistory()
            requestScope.launch {
                dialog.dismiss()
                loadingFlag.set(false)
                result.value = history
            }
        }
        return result
    }

    fun fetchOrderResult(context: Context,orderId: String,allCid: String) : LiveData<WithdrawHistory?>? {
        if (loadingFlag.get()) {
            getTransactionLogger().print(ByteStringDecoder.decrypt(byteArrayOf(),21))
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
            val history = signedClient.requestOrderResult(orderId, allCid)
            requestScope.launch {
                dialog.dismiss()
                loadingFlag.set(false)
                result.value = history
            }
        }
        return result
    }

    fun fetchTradeRecord(context: Context,allCid: String) : LiveData<VideoDailyResponse?>? {
        if (loadingFlag.get()) {
            getTransactionLogger().print(ByteStringDecoder.decrypt(byteArrayOf(),130))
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
            val record = signedClient.requestTradeRecord(allCid)
            requestScope.launch {
                dialog.dismiss()
                loadingFlag.set(false)
                result.value = record
            }
        }
        return result
    }

    fun placeOrder(
        type: GoldType,
        cashType: String,
        orderName: String = decrypt2(byteArrayOf(), 19),
        orderId: String = System.currentTimeMillis().toString()
    ): LiveData<OrderResult?>? {
        val requestScope: CoroutineScope by lazy { MainScope() }
        loadingFlag.compareAndSet(false, true)
        val result = MutableLiveData<OrderResult?>()
        requestScope.launch {
            val orderResult = signedClient.placeOrder(type, cashType, orderId, orderName)
            loadingFlag.set(false)
            result.value = orderResult
        }
        return result
    }
}
