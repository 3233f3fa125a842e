/*
 * Draws a rectangle filled with one color and optionally outlined, with rounded corners when the
 * radius is over 1 pixel. Setters invalidate only when a value actually changes. onBoundsChange
 * copies the bounds into a float rect that draw and getOutline use, and for fully rounded
 * drawables it sets the radius to half the height. Pressed colors take effect through
 * onStateChange, and the companion factories pass no context, so their default radius is 5.
 */
package app.view.helpers.drawable

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.StateSet
import androidx.annotation.ColorInt
import androidx.annotation.RequiresApi
import common.ui.util.dpToPx

/** Rounded Drawable. */
class RoundedDrawable(context: Context?, color: Int) : Drawable() {

    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val bounds: RectF = RectF()
    private var padding: Rect = Rect()
    private var size: Point = Point()
    private var fullyRounded: Boolean = false
    private var pressed: Boolean = false
    private val PRESSED_STATE = intArrayOf(android.R.attr.state_pressed)

    /** Stroke Width. */
    var strokeWidth: Float = 1f

    /** Corner Radius. */
    var cornerRadius: Float = if (null != context) dpToPx(context, 2) else 5f
        get() = field
        set(value) {
            // Setting the same radius skips the redraw; fully rounded drawables overwrite this
            // value on every bounds change.
            if (field != value) {
                field = value
                this.invalidateSelf()
            }
        }

    /** Stroke Color. */
    var strokeColor: Int = Color.TRANSPARENT
        set(value) {
            if (field != value) {
                field = value
                this.invalidateSelf()
            }
        }

    /** Fill Color. */
    @ColorInt
    var fillColor: Int = color
        get() = field
        set(value) {
            if (field != value) {
                field = value
                this.invalidateSelf()
            }
        }

    /** Pressed Stroke Color. */
    var pressedStrokeColor: Int = Color.TRANSPARENT
        set(value) {
            if (field != value) {
                field = value
                if (pressed) {
                    this.invalidateSelf()
                }
            }
        }

    /** Pressed Fill Color. */
    var pressedFillColor: Int = 0
        set(value) {
            if (field != value) {
                field = value
                if (pressed) {
                    this.invalidateSelf()
                }
            }
        }

    init {
        this.paint.style = Paint.Style.FILL
    }


    fun setSize(width: Int, height: Int) {
        size.set(width, height)
        this.invalidateSelf()
    }

    override fun setAlpha(alpha: Int) { }

    override fun setColorFilter(colorFilter: ColorFilter?) { }

    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    /**
     * A width or height of 0 or less falls back to 35, so setSize(0, 20) reports 35 by 20.
     */
    override fun getIntrinsicWidth() = if (size.x <= 0) 35 else size.x

    override fun getIntrinsicHeight() = if (size.y <= 0) 35 else size.y

    override fun draw(canvas: Canvas) {

        // -- Fill --------------------------------------------------

        paint.color = if (!pressed || pressedFillColor == 0) fillColor else pressedFillColor
        // A pressed color of 0 counts as unset and the normal color is used. For example, when
        // pressed with pressedFillColor 0, the fill still uses fillColor.
        val strokeColor = if (!pressed || pressedStrokeColor == 0) strokeColor else pressedStrokeColor

        // Nothing is drawn when both fill and stroke are transparent; a transparent fill with a
        // visible stroke still issues the fill draw.
        if (paint.color == Color.TRANSPARENT && strokeColor == Color.TRANSPARENT) return
        // Radii of 1 or less draw a plain rectangle from the integer bounds instead of the float
        // copy.
        if (cornerRadius > 1f) {
            canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint)
        } else {
            canvas.drawRect(getBounds(), paint)
        }

        // -- Maybe Stroke ------------------------------------------
        if (strokeColor != 0) {
            // The fill style is saved and restored so the next draw starts in FILL; the stroke
            // width stays on the paint but only matters in stroke style.
            val style = paint.style
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = strokeWidth
            paint.color = strokeColor
            if (cornerRadius > 1f) {
                canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint)
            } else {
                canvas.drawRect(getBounds(), paint)
            }
            paint.style = style
        }
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun getOutline(outline: Outline) {
        if (cornerRadius > 1f) {
            outline.setRoundRect(
                bounds.left.toInt(),
                bounds.top.toInt(),
                bounds.right.toInt(),
                bounds.bottom.toInt(),
                cornerRadius
            )
        } else {
            outline.setRect(getBounds())
        }
        outline.alpha = 1f
    }

    override fun getPadding(paddingRect: Rect): Boolean {
        // Custom padding is reported only when some side is nonzero; all zeros defer to the
        // default Drawable behaviour.
        if (padding.left != 0 || padding.top != 0 || padding.right != 0 || padding.bottom != 0) {
            paddingRect.set(padding)
            return true
        }
        return super.getPadding(paddingRect)
    }

    /**
     * A nonzero pressedFillColor makes the drawable stateful, so the framework delivers press
     * states to onStateChange.
     */
    override fun isStateful(): Boolean {
        if (pressedFillColor != 0) return true
        return super.isStateful()
    }

    fun setFullyRounded(fullyRounded: Boolean) { this.fullyRounded = fullyRounded }

    val isFullyRounded: Boolean get() { return this.fullyRounded }

    fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        this.padding.set(left, top, right, bottom)
        this.invalidateSelf()
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        this.bounds.set(bounds)
        if (this.fullyRounded) {
            // A bounds 48 pixels high gives radius 24, which turns the short ends into
            // semicircles; the setter invalidates if the radius changed.
            this.cornerRadius = this.bounds.height() / 2f
        }
    }

    override fun onStateChange(state: IntArray): Boolean {
        if (this.pressedFillColor == 0) return false
        val pressed = this.pressed
        // Returns true, asking for a redraw, only when the pressed flag flips; state changes are
        // not tracked while pressedFillColor is 0.
        this.pressed = StateSet.stateSetMatches(this.PRESSED_STATE, state)
        return if (pressed != this.pressed) true else super.onStateChange(state)
    }

    companion object {

        @JvmStatic
        fun ofColorRadius(@ColorInt color: Int, floatRadius: Float): RoundedDrawable {
            val drawable = RoundedDrawable(null, color)
            drawable.cornerRadius = floatRadius
            return drawable
        }

        @JvmStatic
        fun ofPill(@ColorInt color: Int): RoundedDrawable {
            val drawable = RoundedDrawable(null, color)
            // Pill shapes take their radius from the bounds, so cornerRadius stays at the default
            // 5 until bounds are set.
            drawable.setFullyRounded(true)
            return drawable
        }

        @JvmStatic
        fun ofRadius(radius: Float): RoundedDrawable {
            val drawable = RoundedDrawable(null, Color.TRANSPARENT)
            drawable.cornerRadius = radius
            return drawable
        }
    }
}
