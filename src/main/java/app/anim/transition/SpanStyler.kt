/*
 * Builds a new SpannableString from plain text, leaving the raw string unchanged. It styles only
 * the first occurrence of each keyword, found with indexOf. The public methods find each keyword's
 * range and hand it to the apply helpers. The helpers set spans with exclusive-exclusive flags, so
 * text inserted at a range's edges is not styled.
 */
package app.anim.transition

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

// 文本样式工具类 - 提供多种文本格式化方法
object SpanStyler {
    /** This object, as `SpanStyler.instance` callers reach it. */
    val instance: SpanStyler get() = this

    // 为指定关键词添加大小和加粗样式
    fun styleKeywords(raw: String, keys: Array<String?>, size: Int, bold: Boolean): SpannableString {
        val result = SpannableString(raw)
        // A size of zero or less returns the text with no styling at all, even when bold is
        // requested.
        if (size <= 0) return result
        
        keys.forEach { key ->
            if (key != null) {
                val start = raw.indexOf(key)
                // This return leaves the whole function, not just the lambda. A missing key
                // therefore stops all later keys, while earlier ones stay styled. With "abc" and
                // keys a, zz, b, only "a" is styled. Null keys are simply skipped.
                if (start < 0) return result
                applySize(result, size, start, start + key.length)
                applyBold(result, bold, start, start + key.length)
            }
        }
        
        return result
    }
    
    // 为指定关键词添加颜色和加粗样式
    fun styleKeywordsColor(raw: String, keys: Array<String?>, color: Int, bold: Boolean): SpannableString {
        val result = SpannableString(raw)
        // A color of 0 counts as "no color" and returns the text unstyled, bold included.
        if (color == 0) return result
        
        keys.forEach { key ->
            if (key != null) {
                val start = raw.indexOf(key)
                if (start < 0) return result
                applyColor(result, color, start, start + key.length)
                applyBold(result, bold, start, start + key.length)
            }
        }
        
        return result
    }
    
    // 为指定关键词添加大小样式（无加粗）
    fun styleKeywordsSimple(raw: String, keys: Array<String?>, size: Int): SpannableString {
        return styleKeywords(raw, keys, size, false)
    }
    
    // 为指定关键词添加颜色样式（无加粗）
    fun styleKeywordsNoBold(raw: String, keys: Array<String?>, color: Int): SpannableString {
        val keysCopy = keys.copyOf()
        return styleKeywordsColor(raw, keysCopy, color, false)
    }
    
    // 为单个关键词添加大小、颜色和加粗样式
    fun styleWord(raw: String, keyword: String?, size: Int, color: Int, bold: Boolean): SpannableString {
        val result = SpannableString(raw)
        // Here the color alone gates every style, so a zero color also drops the size and bold.
        if (keyword == null || color == 0) return result
        
        val start = raw.indexOf(keyword)
        if (start < 0) return result
        
        applySize(result, size, start, start + keyword.length)
        applyColor(result, color, start, start + keyword.length)
        applyBold(result, bold, start, start + keyword.length)
        
        return result
    }
    
    // 为单个关键词添加大小和背景色样式
    fun highlightWord(raw: String, keyword: String?, size: Int, bgColor: Int): SpannableString {
        val result = SpannableString(raw)
        // A zero background color returns the text unstyled, size included.
        if (keyword == null || bgColor == 0) return result
        
        val start = raw.indexOf(keyword)
        if (start < 0) return result
        
        applySize(result, size, start, start + keyword.length)
        applyBackground(result, bgColor, start, start + keyword.length)
        
        return result
    }
    
    // 应用字体大小样式到指定文本范围
    fun applySize(span: SpannableString, size: Int, start: Int, end: Int) {
        // The true flag makes the size count in density-independent pixels rather than raw pixels.
        span.setSpan(AbsoluteSizeSpan(size, true), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    
    // 应用加粗样式到指定文本范围
    fun applyBold(span: SpannableString, bold: Boolean, start: Int, end: Int) {
        // When bold is false, no span is added at all.
        if (bold) span.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    
    // 应用前景色样式到指定文本范围
    fun applyColor(span: SpannableString, color: Int, start: Int, end: Int) {
        span.setSpan(ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    
    // 应用背景色样式到指定文本范围
    fun applyBackground(span: SpannableString, color: Int, start: Int, end: Int) {
        span.setSpan(BackgroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
