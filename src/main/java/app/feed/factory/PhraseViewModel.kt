/*
 * Runs an answer-checking session with rewards: loadData fills phrases with a SessionReport, and
 * beginPhrase takes a FeedItem from it, checks the chosen TaskSpec through the repository, updates
 * and saves the snapshot counters, then opens the reward dialog. The dialog reports back through
 * onAmount, which reloads the report and advances tickCount while a session is running. The
 * loading and running flags are shared across these calls, and beginPhrase needs phrases to be
 * loaded first.
 */
package app.feed.factory

import android.util.Log
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import app.animation.prefs.Dispatcher2
import app.award.dialog.DataRepository
import app.award.dialog.RewardDialog
import app.cache.util.AppContextHolder
import app.feed.model.FeedItem
import app.feed.model.SessionReport
import app.feed.model.SessionSnapshot
import app.feed.model.TaskSpec
import app.util.crypto.StringDecoder
import app.util.crypto.StringDecryptor
import com.mc.cpyr.lib_common.dialog.GameAwardType
import kotlinx.coroutines.delay
import ui.base.BaseViewModel

class PhraseViewModel : BaseViewModel(), RewardDialog.RewardListener {

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 145)
        }
    }

    /**
     * Built on first use with this view model as its listener, so onAmount and onAward arrive
     * here.
     */
    val phraseRepo: RewardDialog by lazy {
        val builder = RewardDialog.Builder()
        builder.setListener(this)
        builder.build()
    }
    
    val dataRepo: DataRepository by lazy {
        DataRepository()
    }
    
    /**
     * Stops overlapping beginPhrase calls; cleared when the check coroutine ends or when no report
     * is loaded.
     */
    private var loading = false

    /**
     * Set by beginPhrase and cleared by completeSession; onAmount reads it to choose the
     * finishCount value and whether to reload.
     */
    @Volatile
    private var running = false
    
    val phrases = MutableLiveData<SessionReport>()
    val currentPhrase = MutableLiveData<SessionSnapshot>()
    val items = MutableLiveData<FeedItem>()
    val finishCount = MutableLiveData<Int>()
    val tickCount = MutableLiveData<Int>(0)
    
    /**
     * Both calls start coroutines, so currentPhrase and phrases are filled in later, not when the
     * constructor returns.
     */
    init {
        resetProgress()
        loadData()
    }

    /**
     * Limit minus queued, for example 10 − 3 = 7; returns 0 when no snapshot is loaded.
     */
    private fun getRemainingCount(): Int {
        val current = currentPhrase.value
        return if (current != null) {
            current.stats.limit - current.stats.queued
        } else 0
    }

    /**
     * Every call raises queued and hits, and only an enabled call also raises running, finished
     * and misses. The same object is then saved and assigned back so observers are told of the
     * change.
     */
    private fun incrementStats(enabled: Boolean) {
        val current = currentPhrase.value
        if (current != null) {
            current.stats.apply {
                queued++
                if (enabled) {
                    running++
                    finished++
                }
            }
            current.cache.apply {
                hits++
                if (enabled) {
                    misses++
                }
            }
            dataRepo.store().stats = current.stats
            dataRepo.store().record = current.cache
            currentPhrase.value = current
        }
    }
    
    fun beginPhrase(activity: FragmentActivity, item: TaskSpec) {
        if (loading) return
        loading = true
        running = true
        val phraseData = phrases.value
        if (phraseData == null) {
            this.showToast(StringDecryptor.decrypt(byteArrayOf(), 69))
            loading = false
            return
        }
        val currentItem = findItemAt(phraseData)
        currentItem.description = item.tag
        items.value = currentItem
        // The result only says whether the check succeeded, and correctness is decided separately
        // below by comparing title and tag.
        launch {
            val result = dataRepo.phraseRepository()
                .checkAnswer(currentItem.title, item.tag)
            if (result) {
                val isCorrect = currentItem.title == item.tag
                incrementStats(isCorrect)
                if (!isCorrect) {
                    Dispatcher2.sendNinthNotice()
                }
                // Computed after incrementStats, so the count already includes this answer.
                phraseRepo.showReward(activity, isCorrect, getRemainingCount())
            } else {
                showToast(StringDecoder.decode(byteArrayOf(), 35))
            }
            loading = false
        }
    }

    /**
     * Four entries per count plus the level: count 2 and level 1 select entry 9. An index past the
     * list throws.
     */
    private fun findItemAt(phraseData: SessionReport): FeedItem =
        phraseData.entries[phraseData.count * 4 + phraseData.level]

    override fun onAmount(amount: Float) {
        Log.i(
            StringDecoder.decode(byteArrayOf(), 112),
            StringDecryptor.decrypt(byteArrayOf(), 212) + running + StringDecoder.decode(byteArrayOf(), 231) + amount
        )
        launch {
            // A positive amount posts 1 while running, otherwise 2, and then waits 300 ms before
            // any reload.
            if (amount > 0) {
                finishCount.value = if (running) 1 else 2
                delay(300)
            }
            if (running) {
                loadData()
                tickCount.value = (tickCount.value ?: 0) + 1
            }
        }
    }

    fun loadData() {
        launch {
            val data = dataRepo.loadReport()
            phrases.value = data
        }
    }

    /**
     * Returns the first item whose tag equals the report's label, or null when no report is loaded
     * or nothing matches.
     */
    fun findCurrentPhrase(): TaskSpec? {
        val phraseList = phrases.value
        if (phraseList == null) {
            Log.i(StringDecoder.decode(byteArrayOf(), 183), StringDecryptor.decrypt(byteArrayOf(), 187))
            return null
        }
        return phraseList.items.firstOrNull {
            it.tag == phraseList.label
        }
    }

    fun resetProgress() {
        launch {
            // Clears the store before loading the snapshot in the same coroutine, so the snapshot
            // reflects the cleared store.
            dataRepo.store().clear()
            currentPhrase.value = dataRepo.loadSnapshot()
        }
    }

    fun completeSession(activity: FragmentActivity) {
        val current = currentPhrase.value
        // The zeroed counter is saved in a coroutine, while running is cleared and the dialog is
        // shown without waiting for that save.
        if (current != null) {
            current.stats.finished = 0
            launch {
                dataRepo.store().stats = current.stats
                currentPhrase.value = current
            }
            running = false
            phraseRepo.showDefaultReward(activity)
        }
    }

    /**
     * Only logs the award values.
     */
    override fun onAward(f: Float, i: Int, type: GameAwardType) {
        Log.i(
            StringDecoder.decode(byteArrayOf(), 60),
            StringDecoder.decode(byteArrayOf(), 212) + f + StringDecryptor.decrypt(byteArrayOf(), 248) + i +
                StringDecryptor.decrypt(byteArrayOf(), 200) + type
        )
    }

    /**
     * Uses the held application context, so it does not need an activity.
     */
    fun showToast(text: String) {
        Toast.makeText(AppContextHolder.context, text, Toast.LENGTH_SHORT).show()
    }
}
