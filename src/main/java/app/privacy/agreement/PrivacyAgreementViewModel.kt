/*
 * Builds styled, clickable text for a privacy-agreement screen and publishes it through three
 * LiveData fields for a bound view to observe. loadContent runs the three loaders in turn. Each
 * loader wraps its source text in a SpannableStringBuilder, marks link phrases with ClickableSpans
 * and then assigns the LiveData value. The two span helpers share the same search-then-setSpan
 * steps and differ only in click handling and link colour. Setting value rather than postValue
 * means the loaders must be called on the main thread.
 */
package app.privacy.agreement

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

import androidx.lifecycle.MutableLiveData

import com.pineapple.weather.R
import com.zc.dc.ORIM

import app.ui.base2.BaseViewModel
import app.global.ApplicationHolder
import app.network.ThemeColors
import app.databinding.layouts.AppSdk
import app.databinding.layouts.EventReporter
import app.crash.FeedbackSender
import com.zc.dc.ORIM as StringDecoder

class PrivacyAgreementViewModel : BaseViewModel() {

    /**
     * Holds the app name prefixed by a string from ORIM, with the name itself styled as a link.
     */
    val versionText = MutableLiveData<CharSequence>()
    val agreementText = MutableLiveData<CharSequence>()
    val introText = MutableLiveData<CharSequence>()

    fun release() {

    }


    fun loadVersionText() {
        // getAppName() is called twice. The span search below finds the name only if the second
        // call returns text contained in this concatenation.
        val appName: CharSequence = ORIM.decrypt(byteArrayOf(), 212) + AppSdk.getAppName()
        val decoration = SpannableStringBuilder(appName)
        // The click action is empty, so this span only changes how the name looks.
        applyHighlightLinkSpan(decoration, AppSdk.getAppName().toString()) {
            // No action on click
        }
        versionText.value = decoration
    }

    fun loadAgreementText() {

        val builder = buildLinkedText(ApplicationHolder.getText3(R.string.wny))
        agreementText.value = builder
    }

    fun loadIntroText() {
        val builder = buildLinkedText(ApplicationHolder.getText3(R.string.fjc))
        introText.value = builder
    }
    fun loadContent() {
        loadVersionText()
        loadAgreementText()
        loadIntroText()
    }


    /**
     * Each link phrase is searched for in the text. Only its first occurrence gets a span, and a
     * phrase that is absent is skipped without error. The first link reports an event and calls
     * sendFeedback; the second reports another event and calls sendBugReport.
     */
    fun buildLinkedText(originalText: CharSequence): SpannableStringBuilder {
        val spannableText = SpannableStringBuilder(originalText)

        applyLinkSpan(spannableText, ORIM.decrypt(byteArrayOf(), 133)) {
            EventReporter.trackEvent(ORIM.decrypt(byteArrayOf(), 183))
            FeedbackSender.sendFeedback()
        }

        applyLinkSpan(spannableText, StringDecoder.decode(byteArrayOf(), 212)) {
            EventReporter.trackEvent(StringDecoder.decode(byteArrayOf(), 205))
            FeedbackSender.sendBugReport()
        }

        return spannableText
    }


    private fun applyLinkSpan(
        target: SpannableStringBuilder,
        linkText: String,
        clickAction: () -> Unit
    ) {
        // indexOf gives the first match only. For example, a phrase of length 5 found at index 10
        // is spanned over 10 to 15, with the end exclusive.
        val startIndex = target.indexOf(linkText)
        if (startIndex == -1) return

        target.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // A transparent highlight stops LinkMovementMethod from tinting the tapped
                    // span.
                    if (widget is TextView) {
                        widget.highlightColor = Color.TRANSPARENT
                    }
                    clickAction()
                }
                override fun updateDrawState(paint: TextPaint) {
                    super.updateDrawState(paint)
                    // The colour is read from the theme on every redraw rather than cached.
                    paint.color = ThemeColors.getPrimaryColor(
                        ApplicationHolder.getApplication()
                    )
                    paint.isUnderlineText = true
                }
            },
            startIndex,
            startIndex + linkText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    private fun applyHighlightLinkSpan(
        target: SpannableStringBuilder,
        linkText: String,
        clickAction: () -> Unit
    ) {
        val startIndex = target.indexOf(linkText)
        if (startIndex == -1) return

        target.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    clickAction()
                }
                override fun updateDrawState(paint: TextPaint) {
                    super.updateDrawState(paint)
                    // parseColor runs on every redraw and throws IllegalArgumentException if the
                    // decoded string is not a colour it recognises.
                    paint.color = Color.parseColor(StringDecoder.decode(byteArrayOf(), 177))
                    paint.isUnderlineText = true
                }
            },
            startIndex,
            startIndex + linkText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )


    }

}
