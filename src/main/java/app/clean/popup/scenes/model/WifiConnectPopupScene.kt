/*
 * Describes a popup scene with a priority, a chat message whose title carries coloured text, and a
 * fragment factory. createScene calls buildSpannableTitle for one of the message fields.
 * findFragmentLazy wraps the caller's callback in DismissCallback, so the result the popup
 * fragment reports never reaches the caller unchanged. canShow accepts any data, including null,
 * without checking any state.
 */
package app.clean.popup.scenes.model

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.fragment.app.Fragment
import app.auth.settings.ResultCallback
import app.startup.SceneConstants
import app.data.room.ChatMessage
import tz.scenes.popup.manager.PopupScene
import app.modules.scenes.impl.ui.popup.view.dialog.PopupFragment
import app.util.security.strings.crypto.StringDecoder
import app.util.crypto.StringDecryptor

class WifiConnectPopupScene : PopupScene() {

    override fun getPriority(): Int = SceneConstants.WIFI_CONNECT_PRIORITY

    override fun createScene(): ChatMessage {
        return ChatMessage(
            2,
            StringDecryptor.decode(byteArrayOf(), 22),
            StringDecryptor.decode(byteArrayOf(), 62),
            "",
            StringDecryptor.decode(byteArrayOf(), 45),
            StringDecryptor.decode(byteArrayOf(), 231),
            buildSpannableTitle(),
            "",
            ""
        ).apply {
            position = 26
        }
    }

    /**
     * Joins two decoded parts and colours only the second. For example, a prefix of length 5 and a
     * highlight of length 3 give a span over indices 5 to 8. If the highlight part is empty, the
     * span has zero length.
     */
    fun buildSpannableTitle(): CharSequence {
        val prefix = StringDecoder.decode(byteArrayOf(), 158)
        val highlightPart = StringDecoder.decode(byteArrayOf(), 188)
        
        val fullText = "$prefix$highlightPart"
        val spannableTitle = SpannableString(fullText)

        // Color.parseColor throws IllegalArgumentException when the decoded string is not a colour
        // it can parse, and building the title then fails.
        val highlightColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), 127))
        // INCLUSIVE_EXCLUSIVE means text inserted at the start of the span takes the colour and
        // text appended at its end does not.
        spannableTitle.setSpan(ForegroundColorSpan(highlightColor), prefix.length, fullText.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        return spannableTitle
    }

    override fun findFragmentLazy(callback: ResultCallback<Fragment, Boolean>): Fragment {
        // The fragment receives the wrapper rather than the original callback, so every result it
        // reports is changed to false.
        return PopupFragment.newInstance(DismissCallback<Any, Any>(callback))
    }

    override fun canShow(data: Any?): Boolean = true


    // Forwards every dismiss to the wrapped callback with a result of false
    class DismissCallback<T, O>(private val callback: ResultCallback<Fragment, Boolean>) :
        ResultCallback<Fragment, Boolean> {
        override fun onResult(fragment: Fragment, result: Boolean) {
            callback.onResult(fragment, false)
        }
    }
}
