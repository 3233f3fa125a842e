/*
 * A tab button that keeps its text, size, color and icon in fields and applies them only when
 * attached, by inflating a fresh layout. Setters called while the view is attached take effect on
 * the next attach.
 */
package app.weather.tabs.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.binding.weather.layout3.ItemBinding
import com.pineapple.weather.R

class TabItemView(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private lateinit var binding: ItemBinding

    private var text: CharSequence = ""

    private var textSize: Float = 0F

    @ColorRes
    private var textColorRes: Int = 0

    private var icon: Drawable? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val layoutInflater = LayoutInflater.from(context)
        // Clears any views from an earlier attach, so re-attaching does not stack layouts.
        removeAllViews()
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.s2y, this, true)
        // Requires setTextColors before attach, since the color is looked up by resource id.
        val colorStateList = ContextCompat.getColorStateList(context, textColorRes)
        binding.textView.setTextColor(colorStateList)
        // A size of 0 or less keeps the layout's own text size.
        if (textSize > 0) {
            binding.textView.textSize = textSize
        }
        binding.textView.text = text
        binding.imageView.setImageDrawable(icon)
        // Copies this view's selection state onto the inflated root.
        binding.root.isSelected = isSelected
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.unbind()
    }

    fun setImageResource(icon: Drawable) {
        this.icon = icon
    }

    fun setText(text: CharSequence) {
        this.text = text
    }

    fun setTextColors(@ColorRes textColorRes: Int) {
        this.textColorRes = textColorRes
    }

    fun setTextSize(textSize: Float) {
        this.textSize = textSize
    }
}
