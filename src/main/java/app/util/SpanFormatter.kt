/*
 * Builds SpannableStrings that restyle substrings of a text by size, color and boldness. The bulk
 * methods look up each target, take only its first occurrence and pass that range to the
 * single-span helpers, which attach one span each. Every call returns a new SpannableString, so
 * nothing is shared between calls.
 */
package app.util

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.annotation.ColorInt

object SpanFormatter {
    fun applyAbsoluteSize(
        spannable: SpannableString,
        sizePx: Int,
        start: Int,
        end: Int,
    ) {
        // The true flag makes AbsoluteSizeSpan read the size as density-independent pixels; the
        // exclusive flags leave text inserted at either edge of the range unstyled.
        spannable.setSpan(
            AbsoluteSizeSpan(sizePx, true),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
    }

    fun applyBold(
        spannable: SpannableString,
        bold: Boolean,
        start: Int,
        end: Int,
    ) {
        // A false flag adds no span, so callers can pass the flag straight through.
        if (bold) {
            spannable.setSpan(
                StyleSpan(Typeface.BOLD),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }
    }

    fun applyColor(
        spannable: SpannableString,
        color: Int,
        start: Int,
        end: Int,
    ) {
        spannable.setSpan(
            ForegroundColorSpan(color),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
    }

    fun colorAll(
        text: String,
        targets: Array<String?>,
        @ColorInt color: Int,
    ): SpannableString {
        // Same lookup rules as highlightAll, without bold.
        return highlightAll(text, targets, color, false)
    }

    fun sizeAll(
        text: String,
        targets: Array<String?>,
        sizePx: Int,
    ): SpannableString {
        // Same lookup rules as sizeAndBoldAll, without bold.
        return sizeAndBoldAll(text, targets, sizePx, false)
    }

    fun sizeAndBoldAll(
        text: String,
        targets: Array<String?>,
        sizePx: Int,
        bold: Boolean,
    ): SpannableString {
        val spannable = SpannableString(text)
        // A size of zero or less returns the text with no spans.
        if (sizePx <= 0) return spannable
        for (target in targets) {
            if (target == null) continue
            // indexOf finds only the first occurrence, so a repeated target is styled once.
            val start = text.indexOf(target)
            // A missing target ends the loop at once, so later targets are left plain; with "abc"
            // and targets "x" then "b", nothing is styled.
            if (start < 0) return spannable
            val end = start + target.length
            applyAbsoluteSize(spannable, sizePx, start, end)
            applyBold(spannable, bold, start, end)
        }
        return spannable
    }

    fun styleFirstMatch(
        text: String,
        target: String?,
        sizePx: Int,
        @ColorInt color: Int,
        bold: Boolean,
    ): SpannableString {
        val spannable = SpannableString(text)
        // A color of 0 counts as no color and returns plain text, even when a size or bold is
        // asked for.
        if (target == null || color == 0) return spannable
        val start = text.indexOf(target)
        if (start < 0) return spannable
        val end = start + target.length
        // Unlike sizeAndBoldAll, the size is applied here without checking that it is positive.
        applyAbsoluteSize(spannable, sizePx, start, end)
        applyColor(spannable, color, start, end)
        applyBold(spannable, bold, start, end)
        return spannable
    }

    fun highlightAll(
        text: String,
        targets: Array<String?>,
        @ColorInt color: Int,
        bold: Boolean,
    ): SpannableString {
        val spannable = SpannableString(text)
        // A color of 0 returns plain text; null targets are skipped, but a missing one stops the
        // loop as in sizeAndBoldAll.
        if (color == 0) return spannable
        for (target in targets) {
            if (target == null) continue
            val start = text.indexOf(target)
            if (start < 0) return spannable
            val end = start + target.length
            applyColor(spannable, color, start, end)
            applyBold(spannable, bold, start, end)
        }
        return spannable
    }
}
