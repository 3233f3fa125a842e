/*
 * Builds a SpannableString by setting color, style or size spans on given substrings. initText
 * must come first, each apply call changes the same object, and getSpannable returns that object.
 */
package app.binding.mapper

import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

/**
 * 用于构建SpannableString
 */
class SpanBuilder {
    private var spannable: SpannableString = SpannableString("")
    // 初始化文本
    fun initText(text: String): SpanBuilder {
        // Only replaces empty text, so a second initText call after text is set is ignored.
        if (spannable.isEmpty()) {
            this.spannable = SpannableString(text)
        }
        return this
    }

    // 应用颜色
    fun applyColor(color: Int, vararg texts: String): SpanBuilder {
        applyToMatches(
            { start: Int, end: Int -> this.spannable.setSpan(ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) },
            *texts
        )
        return this
    }

    // 应用样式（加粗/斜体等）
    fun applyStyle(style: Int, vararg texts: String): SpanBuilder {
        applyToMatches(
            { start: Int, end: Int -> spannable.setSpan(StyleSpan(style), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) },
            *texts
        )
        return this
    }

    // 应用字体大小
    fun applySize(sizeSp: Int, vararg texts: String): SpanBuilder {
        applyToMatches(
            { start: Int, end: Int ->
                spannable.setSpan(AbsoluteSizeSpan(sizeSp, true), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }, *texts
        )
        return this
    }

    // 处理所有文本匹配
    fun applyToMatches(action: (start: Int, end: Int) -> Unit, vararg texts: String) {
        // Empty strings are skipped, and texts not found in the spannable are ignored without
        // error.
        for (text in texts) {
            if (text.isNotEmpty()) {
                // indexOf finds only the first match, so a repeated word is styled once.
                val start = spannable.indexOf(text)
                if (start >= 0) {
                    // For the text "Total 120" and the match "120", start is 6 and end is 9, with
                    // the end exclusive.
                    val end = start + text.length
                    action(start, end)
                }
            }
        }
    }

    fun getSpannable(): SpannableString {
        return spannable
    }
}
