/*
 * Drives a draw screen. Creation starts loading a SettingsState into bodyData and level, and fills
 * 26 generated record lines that recordsLiveData publishes. Each onDrawClick takes one from level
 * and starts the spin, then routes the AwardRegistry award type either to awardType or to an
 * amount LiveData, and sends bodyData through requestAward. Network calls subscribe on the IO
 * scheduler, deliver on the main thread and go to addDisposable. level and bodyData are shared:
 * loadBodyData replaces both, and each draw writes level back into bodyData before sending it.
 */
package app.game.viewmodel

import android.view.View
import app.award.settings.SettingsState
import app.award.source.AwardRegistry
import ui.base.BaseViewModel
import ui.base.MessageState
import app.base.log.Logger
import app.game.progress.ProgressSource
import app.game.progress.progressOf
import app.util.crypto.StringDecoder
import app.util.crypto.StringDecryptor
import com.mc.cpyr.lib_common.dialog.GameAwardType
import androidx.lifecycle.MutableLiveData
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class GameAwardViewModel : BaseViewModel() {

    companion object {
        /**
         * Runs once, when the class is first initialized; the decoded value is not kept.
         */
        init {
            StringDecoder.decode(byteArrayOf(), 173)
        }
    }

    /**
     * Stays at its default until loadBodyData replaces it; each draw copies level into it before
     * requestAward sends it.
     */
    private var bodyData = SettingsState()

    private var clickCount = 0
    /**
     * Stays 50 until the asynchronous load delivers a level, so a draw before then counts down
     * from 50.
     */
    private var level = 50

    /**
     * recordsLiveData publishes this same list instance, so later appends show up in it.
     */
    private val records = ArrayList<String>()

    val enabledState = MutableLiveData<Boolean>()
    val message = MutableLiveData<String>()

    val recordsLiveData = MutableLiveData<ArrayList<String>>()
    val awardType = MutableLiveData<GameAwardType>()

    val spinningState = MutableLiveData<Boolean>()

    val redpacketAmount = MutableLiveData<Float>()
    val giftbagAmount = MutableLiveData<Float>()
    val goldAmount = MutableLiveData<Float>()

    internal val repository by lazy { AwardRegistry() }

    init {
        loadBodyData()
        fillRecords()
    }

    private fun createLogger() = Logger.channel(GameAwardViewModel::class.java.simpleName)

    fun randomIndex() = (0..5).random()
    private fun randomNumber() = (0..9).random()

    fun fillRecords() {
        // Each call appends 26 more lines, so a second call leaves 52; the LiveData is set again
        // after every append.
        repeat(26) {
            // The leading digit is never 0, 1, 2 or 4.
            val first = when (val n = randomNumber()) {
                // 3 thus comes up with chance 5/10 (from 0, 1, 2, 3 and 4), while 5 to 9 each have
                // 1/10.
                0, 1, 2, 4 -> 3
                else -> n
            }
            records.add(
                buildString {
                    append(StringDecryptor.decrypt(byteArrayOf(), 218))
                    append(StringDecryptor.decrypt(byteArrayOf(), 253))
                    append(first)
                    append(randomNumber())
                    append(StringDecryptor.decrypt(byteArrayOf(), 5))
                    append(randomNumber())
                    append(randomNumber())
                    append(randomNumber())
                    append(randomNumber())
                    append(StringDecryptor.decrypt(byteArrayOf(), 214))
                    append(repository.getTextValue())
                }
            )
            recordsLiveData.setValue(records)
        }
    }

    fun onDrawClick(view: View) {
        level -= 1
        // level drops before the check, so from 0 a click leaves -1, shows the message and skips
        // spin, award and request.
        if (level < 0) {
            messageState.setValue(MessageState(StringDecoder.decode(byteArrayOf(), 122)))
            return
        }

        clickCount++
        spinningState.setValue(true)

        val type = repository.getAwardType()

        // Every fourth draw publishes the award type; otherwise the amount is dispatched directly.
        if (clickCount % 4 == 0) {
            // With clickCount 4, 8 or 12 the type is published; counts 1-3 and 5-7 dispatch
            // amounts, and refused clicks never count.
            awardType.setValue(type)
        } else {
            dispatchAward(type)
        }

        bodyData.level = level
        message.setValue(StringDecryptor.decrypt(byteArrayOf(), 13) + level + "")
        requestAward()

    }

    fun requestAward() {
        val path = StringDecoder.decode(byteArrayOf(), 92)

        // If fetchAward returns null, the safe calls yield null and addDisposable receives that; a
        // success result is ignored and errors are only logged.
        addDisposable(
            repository.fetchAward(
                path,
                bodyData
            )?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe({ _ ->
                }, {
                    createLogger().log(StringDecryptor.decrypt(byteArrayOf(), 153) + it.message)
                })
        )
    }

    fun dispatchAward(type: GameAwardType) {
        val f = ProgressSource.current().progressOf()
        // The same progress value goes to whichever amount matches the type; other types publish
        // nothing.
        when (type) {
            GameAwardType.REDPACKET -> redpacketAmount.setValue(f)
            GameAwardType.GIFTBAG -> giftbagAmount.setValue(f)
            GameAwardType.GOLD -> goldAmount.setValue(f)
            else -> {}
        }
    }

    fun loadBodyData() {
        val path = StringDecoder.decode(byteArrayOf(), 133)
        addDisposable(
            repository.loadAward(path)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // A null item and an error both reset to a default SettingsState, which drops
                    // any level already counted down.
                    if (it != null) {
                        bodyData = it
                        level = it.level
                        enabledState.setValue(it.enabled)
                        message.setValue(StringDecryptor.decrypt(byteArrayOf(), 126) + level + "")
                    } else {
                        bodyData = SettingsState()
                        level = bodyData.level
                        enabledState.setValue(bodyData.enabled)
                        message.setValue(StringDecoder.decode(byteArrayOf(), 85) + level + "")
                    }
                }, {
                    bodyData = SettingsState()
                    level = bodyData.level
                    enabledState.setValue(bodyData.enabled)
                    message.setValue(StringDecoder.decode(byteArrayOf(), 118) + level + "")
                    createLogger().log(StringDecoder.decode(byteArrayOf(), 103) + it.message)
                })
        )
    }
}
