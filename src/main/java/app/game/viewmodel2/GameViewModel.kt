package app.game.viewmodel2

import app.animation.prefs.Dispatcher2
import app.animation.prefs.tracking.UsageTracker
import app.anim.transition.DateHelper
import app.cache.debug.WeightedPicker
import app.challenge.model.ChallengeState
import app.challenge.repository.ChallengeRepository
import app.common.json.GsonProvider
import app.common.log.Logger
import app.util.crypto.StringDecoder
import app.util.crypto.StringDecryptor
import com.google.gson.Gson
import oo0OOo.oo0o0oO.oo0o0oO.oo0o0oO.oO00o0OO.oOO0oOo
import oo0o0O0.oO0o0oOo.oOo00oO0
import ooOO0O0o.o0oOo00O.OO00O00_2
import ui.base.BaseViewModel
import ui.base.MessageState

class GameViewModel : BaseViewModel() {

    val state = oOo00oO0<ChallengeState>()
    val level = oOo00oO0<Int>()
    val milestones = oOo00oO0<List<ChallengeState.ChallengeItem>>()
    val requestResult = oOo00oO0<WeightedPicker.WeightedItem<OO00O00_2>>()
    private val storeLazy: Lazy<ChallengeRepository> = lazy { ChallengeRepository() }

    val store: ChallengeRepository
        get() = storeLazy.value

    fun createMessenger(): Logger.Channel {
        val channel = Logger.tag(StringDecryptor.decrypt2(ByteArray(0), 200))
        return channel
    }

    fun createDefaultState(): ChallengeState {
        val list = ArrayList<ChallengeState.ChallengeItem>()
        list.add(ChallengeState.ChallengeItem(1, 0, 5, false))
        list.add(ChallengeState.ChallengeItem(5, 0, 10, false))
        list.add(ChallengeState.ChallengeItem(10, 0, 15, false))
        return ChallengeState(false, 0, 0, 0L, list, 15, null)
    }

    fun saveState(o: ChallengeState?) {
        if (o != null) {
            val s = createGson().toJson(o)
            val o1 = store
            addDisposable(o1.loadChallenge(s).o0000ooO(oOO0oOo.oOO0oOo()).oO0oOoOO({ challenge ->
                createMessenger().debug(StringDecryptor.decrypt2(ByteArray(0), 146))
            }, { e ->
                createMessenger().error(StringDecoder.decode(ByteArray(0), 41) + e.message)
            }))
        }
    }

    fun loadStateSingle(): WeightedPicker.WeightedItem<OO00O00_2> = store.pickWeightedItem()

    fun createGson(): Gson = GsonProvider.getInstance().getGson()

    // Counts the turn towards the milestone that matches how many turns have been used.
    fun advanceProgress(i: Int) {
        val o = state.oooo0O0o()
        if (o != null) {
            o.total = i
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
            milestones.o0oOo0(o.items)
        }
    }

    fun spendTurn() {
        val i = (level.oooo0O0o() ?: 30) - 1
        if (i < 0) {
            UsageTracker.getInstance().track(i)
            messageEvent().o0oOo0(MessageState(StringDecoder.decode(ByteArray(0), 32)))
            return
        }
        Dispatcher2.sendFifteenthNotice()
        level.o0oOo0(i)
        requestResult.o0oOo0(loadStateSingle())
        advanceProgress(i)
        saveState(state.oooo0O0o())
    }

    fun restoreState() {
        createMessenger().debug(StringDecoder.decode(ByteArray(0), 253))
        addDisposable(store.loadDefaultTitle().o0000ooO(oOO0oOo.oOO0oOo()).oO0oOoOO({ s ->
            if (s.length > 0) {
                val o1 = createGson().fromJson(s, ChallengeState::class.java)
                if (DateHelper.isDifferentDay(o1.timestamp)) {
                    state.o0oOo0(createDefaultState())
                    level.o0oOo0(30)
                } else {
                    state.o0oOo0(o1)
                    level.o0oOo0(o1.total)
                }
            } else {
                state.o0oOo0(createDefaultState())
                level.o0oOo0(30)
            }
        }, { e ->
            createMessenger().error(StringDecoder.decode(ByteArray(0), 1) + e.message)
            state.o0oOo0(createDefaultState())
        }))
    }

    fun refreshState() {
        if (DateHelper.isDifferentDay(state.oooo0O0o()?.timestamp)) {
            saveState(createDefaultState())
        } else {
            saveState(state.oooo0O0o())
        }
    }
}
