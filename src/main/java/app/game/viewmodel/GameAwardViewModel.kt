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
import oo0OOo.oo0o0oO.oo0o0oO.oO00o0OO.oOO0oOo
import oo0OOo.oo0o0oO.oo0o0oO.oOOo0OOo.oo0o0oO
import oo0o0O0.oO0o0oOo.oOo00oO0

class GameAwardViewModel : BaseViewModel() {

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 173)
        }
    }

    private lateinit var bodyData: SettingsState

    private var clickCount = 0
    private var level = 50

    private val records = ArrayList<String>()

    val enabledState = oOo00oO0<Boolean>()
    val message = oOo00oO0<String>()

    val recordsLiveData = oOo00oO0<ArrayList<String>>()
    val awardType = oOo00oO0<GameAwardType>()

    val spinningState = oOo00oO0<Boolean>()

    val redpacketAmount = oOo00oO0<Float>()
    val giftbagAmount = oOo00oO0<Float>()
    val goldAmount = oOo00oO0<Float>()

    val repository by lazy { AwardRegistry() }

    init {
        loadBodyData()
        fillRecords()
    }

    private fun createLogger() = Logger.channel(GameAwardViewModel::class.java.simpleName)

    fun randomIndex() = (0..5).random()
    private fun randomNumber() = (0..9).random()

    fun fillRecords() {
        repeat(26) {
            // The leading digit is never 0, 1, 2 or 4.
            val first = when (val n = randomNumber()) {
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
            recordsLiveData.o0oOo0(records)
        }
    }

    fun onDrawClick(view: View) {
        level -= 1
        if (level < 0) {
            messageState.o0oOo0(MessageState(StringDecoder.decode(byteArrayOf(), 122)))
            return
        }

        clickCount++
        spinningState.o0oOo0(true)

        val type = repository.getAwardType()

        // Every fourth draw publishes the award type; otherwise the amount is dispatched directly.
        if (clickCount % 4 == 0) {
            awardType.o0oOo0(type)
        } else {
            dispatchAward(type)
        }

        bodyData.level = level
        message.o0oOo0(StringDecryptor.decrypt(byteArrayOf(), 13) + level + "")
        requestAward()

    }

    fun requestAward() {
        val path = StringDecoder.decode(byteArrayOf(), 92)

        addDisposable(
            repository.requestAward(
                path,
                bodyData
            )?.oOOo0OOo(oo0o0oO.oOO0oOo())
                ?.o0000ooO(oOO0oOo.oOO0oOo())
                ?.oO0oOoOO({ _ ->
                }, {
                    createLogger().log(StringDecryptor.decrypt(byteArrayOf(), 153) + it.message)
                })
        )
    }

    fun dispatchAward(type: GameAwardType) {
        val f = ProgressSource.current().progressOf()
        when (type) {
            GameAwardType.REDPACKET -> redpacketAmount.o0oOo0(f)
            GameAwardType.GIFTBAG -> giftbagAmount.o0oOo0(f)
            GameAwardType.GOLD -> goldAmount.o0oOo0(f)
            else -> {}
        }
    }

    fun loadBodyData() {
        val path = StringDecoder.decode(byteArrayOf(), 133)
        addDisposable(
            repository.loadBodyData(path)
                .oOOo0OOo(oo0o0oO.oOO0oOo())
                .o0000ooO(oOO0oOo.oOO0oOo())
                .oO0oOoOO({
                    if (it != null) {
                        bodyData = it
                        level = it.level
                        enabledState.o0oOo0(it.enabled)
                        message.o0oOo0(StringDecryptor.decrypt(byteArrayOf(), 126) + level + "")
                    } else {
                        bodyData = SettingsState()
                        level = bodyData.level
                        enabledState.o0oOo0(bodyData.enabled)
                        message.o0oOo0(StringDecoder.decode(byteArrayOf(), 85) + level + "")
                    }
                }, {
                    bodyData = SettingsState()
                    level = bodyData.level
                    enabledState.o0oOo0(bodyData.enabled)
                    message.o0oOo0(StringDecoder.decode(byteArrayOf(), 118) + level + "")
                    createLogger().log(StringDecoder.decode(byteArrayOf(), 103) + it.message)
                })
        )
    }
}
