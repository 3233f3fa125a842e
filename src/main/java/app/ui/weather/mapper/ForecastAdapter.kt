/*
 * Binds each PoetryEntity to a three-text row showing title, author and reshaped content. The
 * content is first cleaned with one decoded pattern and then broken into lines after each match of
 * a second decoded pattern. Because convert runs them in that order, the line-break pattern only
 * sees text that has already been stripped.
 */
package app.ui.weather.mapper

import app.poetry.dao.PoetryEntity
import app.ui.databinding2.ThreeTextBinding
import com.zc.dc.ORIM as StringDecoder
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.pineapple.weather.R
import com.zc.dc.ORIM
import kotlin.text.Regex
import ui.adapter.module.BaseBindingAdapter

class ForecastAdapter : BaseBindingAdapter<PoetryEntity, BaseDataBindingHolder<ThreeTextBinding>>(R.layout.rh1) {

    // Removes every match of the pattern from the text
    fun stripMatches(text: String): String {
        // The pattern is decoded and compiled again on every call.
        return Regex(StringDecoder.decrypt(byteArrayOf(), 183)).replace(text, "")
    }

    override fun convert(holder: BaseDataBindingHolder<ThreeTextBinding>, item: PoetryEntity) {
        // When dataBinding is null, the row is left unbound.
        holder.dataBinding?.also { binding ->
            val clearText = stripMatches(item.content)
            val text = addLineBreaks(clearText)
            binding.thirdText.text = item.title
            binding.firstText.text = item.author
            binding.secondText.text = text
        }
    }

    // Puts a line break after every match of the pattern
    fun addLineBreaks(text: String): String {
        val regex = Regex(ORIM.decrypt(byteArrayOf(), 215))
        // Each match keeps its own text and gets a newline appended, so a match "x" in "axb"
        // yields "ax\nb".
        return regex.replace(text) { matchResult ->
            "${matchResult.value}\n"
        }
    }
}
