/*
 * Publishes a title and a summary as LiveData for a view to observe. refresh sets the title from a
 * decoded prefix plus device info, then sets the summary, where text matching two decoded keys
 * becomes underlined links. Each link tap dispatches an event and then calls a SystemInfoReporter
 * method.
 */
package app.dialog

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.cache.util.AppContextHolder
import app.base.viewmodel.BaseViewModel
import app.cache.util.ThemeUtils
import app.cache.debug.AppSession
import app.cache.debug.EventDispatcher
import app.crash.report.SystemInfoReporter
import app.lifecycle.StringIds
import app.util.crypto.StringDecoder
import app.util.crypto.StringDecryptor
import androidx.lifecycle.MutableLiveData

class LinkText : BaseViewModel() {
    val titleData = MutableLiveData<CharSequence>()
    val summaryData = MutableLiveData<CharSequence>()

    /**
     * Only the first match of key gets the span, and a missing key leaves the builder unchanged.
     * For key "ab" found at index 5, the span covers 5 to 7.
     */
    fun applyClickSpan(builder: SpannableStringBuilder, key: String, action: () -> Unit) {
        val start = builder.indexOf(key)
        if (start == -1) return
        val end = start + key.length
        val span = LinkSpan(action)
        builder.setSpan(span, start, end, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    fun loadSummary() {
        // getText keeps any styling from the resource, and the builder carries it over. Setting
        // value must happen on the main thread.
        val raw = AppContextHolder.context.getText(StringIds.SUMMARY_TEXT)
        val spannable = buildText(raw)
        summaryData.value = spannable
    }

    fun buildText(raw: CharSequence): SpannableStringBuilder {
        val builder = SpannableStringBuilder(raw)

        // These lambdas run only when the span is tapped, not while the text is being built.
        applyClickSpan(builder, StringDecoder.decode(byteArrayOf(), 249)) {
            EventDispatcher.instance.dispatch(StringDecryptor.decrypt2(byteArrayOf(), 58))
            SystemInfoReporter.reportError()
        }

        applyClickSpan(builder, StringDecryptor.decrypt2(byteArrayOf(), 38)) {
            EventDispatcher.instance.dispatch(StringDecryptor.decrypt2(byteArrayOf(), 214))
            SystemInfoReporter.reportInfo()
        }

        return builder
    }

    fun refresh() {
        loadTitle()
        loadSummary()
    }

    fun loadTitle() {
        val deviceInfo = AppSession.DeviceUtils.getInfo()
        // No separator is added between the prefix and the device info.
        val fullTitle = StringDecoder.decode(byteArrayOf(), 118) + deviceInfo
        titleData.value = fullTitle
    }

    private class LinkSpan(
        private val action: () -> Unit
    ) : ClickableSpan() {
        override fun onClick(widget: View) {
            // Clearing the highlight color stops the TextView from tinting the tapped span.
            if (widget is TextView) widget.highlightColor = Color.TRANSPARENT
            action()
        }

        override fun updateDrawState(ds: TextPaint) {
            // The parent applies the default link color, which the next lines replace with a color
            // resolved from the theme.
            super.updateDrawState(ds)
            val context = AppContextHolder.requireApplication()
            ds.color = ContextCompat.getColor(context, ThemeUtils.resolveThemeAttrOrDefault(context))
            ds.isUnderlineText = true
        }
    }
}
