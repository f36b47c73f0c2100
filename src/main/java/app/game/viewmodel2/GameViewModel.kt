/*
 * Runs a daily challenge: the `level` counter holds the turns left, starting at 30, and `state`
 * holds a ChallengeState with three milestone items that is stored as JSON through
 * ChallengeRepository. `restoreState` fills both LiveData values first. Each `spendTurn` then
 * lowers `level`, publishes a picker result, advances one milestone and saves. Repository calls
 * are Rx streams observed on the Android main thread and registered with `addDisposable`.
 * `refreshState` saves a default state instead when the stored timestamp falls on another day.
 */
package app.game.viewmodel2

import app.animation.prefs.Dispatcher2
import app.animation.prefs.tracking.UsageTracker
import app.anim.transition.DateHelper
import app.cache.debug.WeightedPicker
import app.challenge.model.ChallengeState
import app.challenge.repository.ChallengeRepository
import app.common.lib.base.json.gson.GsonProvider
import app.base.log.Logger
import app.util.crypto.StringDecoder
import app.util.crypto.StringDecryptor
import com.google.gson.Gson
import androidx.lifecycle.MutableLiveData
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import ui.base.BaseViewModel
import ui.base.MessageState

class GameViewModel : BaseViewModel() {

    val state = MutableLiveData<ChallengeState>()
    val level = MutableLiveData<Int>()
    val milestones = MutableLiveData<List<ChallengeState.ChallengeItem>>()
    val requestResult = MutableLiveData<WeightedPicker.WeightedItem<IntRange>>()
    /**
     * The repository is built on the first read of `store`, so nothing is created until a save,
     * load or picker call.
     */
    private val storeLazy: Lazy<ChallengeRepository> = lazy { ChallengeRepository() }

    val store: ChallengeRepository
        get() = storeLazy.value

    fun createMessenger(): Logger.LoggerChannel {
        val channel = Logger.channel(StringDecryptor.decrypt2(ByteArray(0), 200))
        return channel
    }

    /**
     * The third arguments 5, 10 and 15 match the counts at which `advanceProgress` marks each item
     * completed.
     */
    fun createDefaultState(): ChallengeState {
        val list = ArrayList<ChallengeState.ChallengeItem>()
        list.add(ChallengeState.ChallengeItem(1, 0, 5, false))
        list.add(ChallengeState.ChallengeItem(5, 0, 10, false))
        list.add(ChallengeState.ChallengeItem(10, 0, 15, false))
        return ChallengeState(items = list)
    }

    /**
     * A null state is skipped. Otherwise the state is sent as JSON to `loadChallenge`, and success
     * or failure is only logged.
     */
    fun saveState(o: ChallengeState?) {
        if (o != null) {
            val s = createGson().toJson(o)
            val o1 = store
            addDisposable(o1.loadChallenge(s).observeOn(AndroidSchedulers.mainThread()).subscribe({ challenge ->
                createMessenger().debug(StringDecryptor.decrypt2(ByteArray(0), 146))
            }, { e ->
                createMessenger().error(StringDecoder.decode(ByteArray(0), 41) + e.message)
            }))
        }
    }

    fun loadStateSingle(): WeightedPicker.WeightedItem<IntRange> = store.buildRewardPicker()

    fun createGson(): Gson = GsonProvider.getInstance().gson

    // Counts the turn towards the milestone that matches how many turns have been used.
    fun advanceProgress(i: Int) {
        val o = state.value
        if (o != null) {
            o.total = i
            // This gap picks the item. For example, current 20 and i 17 give 3, which is below 6,
            // so item 0 advances. A gap of 20 advances item 2, and a gap of 31 or more returns
            // before `milestones` is published.
            val i1 = o.current - i
            createMessenger().debug(StringDecryptor.decrypt2(ByteArray(0), 33) + i1 + StringDecoder.decode(ByteArray(0), 45))

            if (i1 < 6) {
                val item = o.items[0]
                item.current = item.current + 1
                if (item.current == 5) {
                    item.completed = true
                }
            } else if (i1 < 16) {
                val item = o.items[1]
                item.current = item.current + 1
                if (item.current == 10) {
                    item.completed = true
                }
            } else {
                if (i1 >= 31) {
                    return
                }
                val item = o.items[2]
                if (o.items[2].current < 30) {
                    val item1 = o.items[2]
                    item1.current = item1.current + 1
                }
                if (item.current == 15) {
                    item.completed = true
                }
            }
            milestones.value = o.items
        }
    }

    fun spendTurn() {
        // A null level counts as 30, so the first turn gives 29. When the level is already 0 the
        // result is -1, which is tracked and shown as a message while `level` stays unchanged.
        val i = (level.value ?: 30) - 1
        if (i < 0) {
            UsageTracker.getInstance().track(i)
            messageState.value = MessageState(StringDecoder.decode(ByteArray(0), 32))
            return
        }
        Dispatcher2.sendFifteenthNotice()
        // `advanceProgress` copies the new count into `total`, and the save runs last so the
        // stored JSON holds it.
        level.value = i
        requestResult.value = loadStateSingle()
        advanceProgress(i)
        saveState(state.value)
    }

    fun restoreState() {
        createMessenger().debug(StringDecoder.decode(ByteArray(0), 253))
        addDisposable(store.loadDefaultTitle().observeOn(AndroidSchedulers.mainThread()).subscribe({ s ->
            if (s.length > 0) {
                val o1 = createGson().fromJson(s, ChallengeState::class.java)
                // A state saved on an earlier day is replaced with defaults and 30 turns.
                // Otherwise `level` resumes from the saved total.
                if (DateHelper.isDifferentDay(o1.timestamp)) {
                    state.value = createDefaultState()
                    level.value = 30
                } else {
                    state.value = o1
                    level.value = o1.total
                }
            } else {
                state.value = createDefaultState()
                level.value = 30
            }
        }, { e ->
            createMessenger().error(StringDecoder.decode(ByteArray(0), 1) + e.message)
            // On a load error only `state` is reset, and `level` keeps its value; `spendTurn`
            // reads a null level as 30.
            state.value = createDefaultState()
        }))
    }

    fun refreshState() {
        if (DateHelper.isDifferentDay(state.value?.timestamp)) {
            saveState(createDefaultState())
        } else {
            saveState(state.value)
        }
    }
}
