/*
 * Tracks a capped reward total. A Builder sets the limits, the precision, a fallback bonus and two
 * tier tables, and build() starts an asynchronous load of the stored record. loadProgress fills in
 * the progress, the initial and max amounts and the divisor from that stored JSON. It falls back
 * to bonus when the record is absent, cannot be parsed or fails to load. rollReward picks a tier
 * table by ModelRouter.model, draws a value from the row for the current progress, scales it by
 * the divisor and clamps it to what is left. reportProgress writes the capped value back as JSON,
 * and all subscriptions share one CompositeDisposable.
 */
package app.game.progress

import androidx.lifecycle.MutableLiveData
import app.anim.transition.ModelRouter
import app.animation.prefs.KvStore
import app.common.lib.base.json.gson.GsonProvider
import app.base.log.Logger
import app.base.log.Logger.LoggerChannel
import app.common.lib.base.data.storage.ApiHolder
import app.remote.json.JsonStore
import app.ui.util2.DisplayUtils
import app.util.crypto.StringDecoder
import app.util.crypto.StringDecryptor
import com.google.gson.Gson
import com.mc.cpyr.lib_common.game.bank.Decimal
import com.mc.cpyr.lib_common.utils.Model
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * The constructor is private, so instances come only from the nested Builder, which starts
 * loadProgress in build().
 */
class RewardProgress private constructor() : FeatureSwitch {

    private var subscription: CompositeDisposable? = CompositeDisposable()

    private var defaultTier: ListViewModel? = null
    private var customTier: ListViewModel? = null
    /**
     * resolveTier sets this for the listed models and leaves it unchanged for any other model. An
     * unlisted model therefore reuses the last resolved table, or gets null before any table has
     * been resolved.
     */
    private var currentTier: ListViewModel? = null

    // Divisor applied to rolled amounts, derived from the precision (THREE_DECIMAL until one is set)
    private var baseRate = 1000f
    private val floatObservable: MutableLiveData<Float> = MutableLiveData()

    var initialAmount: Float = 100f
        private set
    var maxAmount: Float = 100f
    private var precision: Decimal = Decimal.THREE_DECIMAL

    private val view: LoggerChannel get() = Logger.channel(StringDecoder.decode(byteArrayOf(), 54))

    /**
     * Fallback progress used when the stored record is null, unparseable or fails to load.
     */
    private var bonus: Float = 0f
    /**
     * Zero means not yet loaded. loadProgress reads the store only while this is exactly 0f, so a
     * progress that is restored or reported as 0 causes another load.
     */
    private var progress = 0f
    private val gson: Gson = GsonProvider.getInstance().gson


    /**
     * --- public methods ---
     */
    fun hasRemaining(): Boolean = maxAmount - progress > 0
    /**
     * Replaces progress with delta instead of adding to it, capped at maxAmount. For example, with
     * maxAmount 100 a delta of 130 stores 100.
     */
    override fun reportProgress(delta: Float) {
        progress = when {
            delta >= maxAmount -> maxAmount
            else -> delta
        }
        val formattedProgress = formatAmount(progress)
        val record =
            RewardRecord(initialAmount.toString(), maxAmount.toString(), formattedProgress, precision.unit)
        val json = gson.toJson(record)
        subscription?.add(
            ApiHolder.appContext.store.storeJson(StringDecryptor.decrypt2(byteArrayOf(), 131), json)
                .observeOn(AndroidSchedulers.mainThread()).subscribe({
                    // The KvStore flag is set only after the write succeeds. A failed write only
                    // logs an error.
                    KvStore.instance.putBoolean(true)
                    view.debug(StringDecoder.decode(byteArrayOf(), 188) + json)
                }, { error ->
                    view.error(StringDecoder.decode(byteArrayOf(), 109) + error.message)
                })
        )

    }

    /**
     * Maps the precision to the divisor for raw drawn values. THREE_DECIMAL gives 1000, so a raw
     * draw of 2500 becomes 2.5.
     */
    private fun setDivisorFromPrecision(type: Decimal) {
        baseRate = when (type) {
            Decimal.NONE_DECIMAL -> 1f
            Decimal.ONE_DECIMAL -> 10f
            Decimal.TWO_DECIMAL -> 100f
            Decimal.THREE_DECIMAL -> 1000f
        }
    }

    class Builder {
        private val instance = RewardProgress()

        fun setMaxAmount(maxAmount: Float): Builder {
            instance.maxAmount = maxAmount
            return this
        }

        fun setPrecision(precision: Decimal): Builder {
            instance.precision = precision
            // Precision and divisor are set together, so formatting and rolling use the same
            // scale.
            instance.setDivisorFromPrecision(precision)
            return this
        }


        fun setBonus(minAmount: Float): Builder {
            // In this class the stored value is used only as the fallback progress.
            instance.bonus = minAmount
            return this
        }

        fun setCustomTier(customTier: ListViewModel): Builder {
            instance.customTier = customTier
            return this
        }

        fun setDefaultTier(defaultTier: ListViewModel): Builder {
            instance.defaultTier = defaultTier
            return this
        }

        fun setInitialAmount(initialAmount: Float): Builder {
            instance.initialAmount = initialAmount
            return this
        }

        fun build(): RewardProgress {
            // The load runs asynchronously with an empty callback. The returned instance may still
            // show progress 0 and the built limits until the stored record arrives and overwrites
            // them.
            instance.loadProgress {}
            return instance
        }
    }

    private fun formatAmount(amount: Float): String {
        return DisplayUtils.formatFloat(amount, precision.unit)
    }

    /**
     * Picks defaultTier for the five listed models and customTier for CUSTOM, and keeps the choice
     * in currentTier.
     */
    private fun resolveTier(): ListViewModel? {
        return when (ModelRouter.model) {
            Model.CORNUCOPIA, Model.LOTTERY, Model.PHRASE, Model.MINE, Model.SCRATCH -> {
                currentTier = defaultTier
                currentTier
            }
            Model.CUSTOM -> {
                currentTier = customTier
                currentTier
            }
            else -> currentTier
        }
    }

    override fun loadProgress(id: (Float) -> Unit) {
        // A nonzero progress counts as already loaded and is returned at once, without reading the
        // store.
        if (progress != 0f) {
            id.invoke(progress)
            return
        }
        subscription?.add(
            JsonStore.loadJson<RewardRecord>(StringDecryptor.decrypt2(byteArrayOf(), 43), RewardRecord::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        if (it != null) {
                            progress = try {
                                // A null description gives bonus. Non-numeric text throws, is
                                // logged, and also gives bonus.
                                it.description?.toFloat() ?: bonus

                            } catch (e: Exception) {
                                view.debug(StringDecoder.decode(byteArrayOf(), 49) + e.message)
                                bonus
                            }

                            val matchedType: Decimal? = Decimal
                                .values()
                                .find { decimal -> decimal.unit == it.level }

                            // A null or unmatched level falls back to THREE_DECIMAL, which is
                            // divisor 1000. Only the divisor is updated here.
                            val type = matchedType ?: Decimal.THREE_DECIMAL
                            setDivisorFromPrecision(type)

                            // A null title keeps the current value. Unparseable text is logged and
                            // also keeps the current value.
                            initialAmount = try {
                                it.title?.toFloat() ?: initialAmount
                            } catch (e: Exception) {
                                view.debug(StringDecoder.decode(byteArrayOf(), 213) + e.message)
                                initialAmount
                            }

                            maxAmount = try {
                                it.subtitle?.toFloat() ?: maxAmount
                            } catch (e: Exception) {
                                view.debug(StringDecryptor.decrypt2(byteArrayOf(), 8) + e.message)
                                maxAmount
                            }

                            floatObservable.value = progress
                            view.debug(StringDecoder.decode(byteArrayOf(), 83) + progress)
                            id.invoke(progress)
                        } else {
                            // A null record sets progress to bonus and reports bonus.
                            progress = bonus
                            id.invoke(bonus)
                        }

                    }, {
                        view.error(StringDecoder.decode(byteArrayOf(), 117) + it.message)
                        // A failed load also sets progress to bonus, so later calls see a nonzero
                        // value whenever bonus is nonzero.
                        progress = bonus
                        id.invoke(bonus)

                    })
        )
    }

    fun getStepCount(): Int {
        // Returns 1 when no tier table is resolved.
        return resolveTier()?.stepCountFor(progress) ?: 1
    }

    /**
     * Returns value only when it is strictly below what remains, otherwise the remainder, or 0
     * once progress reaches maxAmount. For example, with max 100 and progress 98, a value of 1.5
     * stays 1.5, while 3 becomes 2.
     */
    private fun clampToRemaining(value: Float): Float {
        val remaining = maxAmount - progress
        return when {
            remaining - value > 0f -> value
            remaining > 0f -> remaining
            else -> 0f
        }
    }

    // --- Random Reward Logic ---
    fun rollReward(useStep: Boolean): Float {
        // Without a resolved tier the roll gives nothing.
        val tier = resolveTier() ?: return 0f
        val stepCount = resolveTier()?.stepCountFor(progress) ?: 1
        val reward = clampToRemaining(
            if (tier.getTierList().isNotEmpty()) {
                val rawIndex = tier.scoreToTier(progress)
                // Caps the index at the last row, so progress beyond the table reuses the highest
                // row.
                val safeIndex = minOf(rawIndex, tier.getTierList().size - 1)
                when (useStep) {
                    // With steps, a random element of the row is multiplied by stepCount before
                    // dividing. For example, a draw of 300 with stepCount 4 and divisor 1000 gives
                    // 1.2.
                    true -> (tier.getTierList()[safeIndex].random() * stepCount).toFloat() / baseRate
                    false -> tier.getTierList()[safeIndex].random().toFloat() / baseRate
                }

            } else {
                view.error(RewardProgress::class.java.simpleName + StringDecryptor.decrypt2(byteArrayOf(), 168))
                // An empty tier list yields one smallest unit, such as 0.001 at three decimals,
                // and it is still clamped.
                1f / baseRate
            }
        )
        view.debug(StringDecoder.decode(byteArrayOf(), 204) + reward)

        return reward
    }

    companion object {
        init {
            StringDecryptor.decrypt2(byteArrayOf(), 105)
        }
    }

}
