package app.view.helpers.drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable

/**
 * Solid Drawable.
 *
 * Draws a solid colour over its bounds, reduced by the insets.
 */
@Suppress("unused")
class SolidDrawable(private val width: Int, private val height: Int): Drawable() {

    constructor(size: Int): this(size, size)

    private val rect: Rect by lazy { Rect() }
    private val paint: Paint by lazy { Paint() }

    /** The fill color; nothing is drawn while it is 0. */
    var color: Int = 0
        private set

    private var insetLeft = 0
    private var insetTop = 0
    private var insetRight = 0
    private var insetBottom = 0

    /**
     * Set the insets for the drawable.
     * @param left The left inset.
     * @param top The top inset.
     * @param right The right inset.
     * @param bottom The bottom inset.
     */
    fun setInsets(left: Int, top: Int, right: Int, bottom: Int) {
        this.insetLeft = left
        this.insetTop = top
        this.insetRight = right
        this.insetBottom = bottom
    }

    // -- Drawable -------------------------------------------------------------------------------

    override fun draw(canvas: Canvas) {
        if (0 != color) {
            paint.color = color
            rect.set(bounds)
            rect.left += insetLeft
            rect.top += insetTop
            rect.right -= insetRight
            rect.bottom -= insetBottom
            canvas.drawRect(rect, paint)
        }
    }

    override fun getIntrinsicHeight() = height

    override fun getIntrinsicWidth() = width

    override fun setAlpha(alpha: Int) { }

    override fun setColorFilter(colorFilter: ColorFilter?) { }

    override fun getOpacity(): Int = PixelFormat.TRANSPARENT

    fun setColor2(color: Int) {
        this.color = color
    }
}
