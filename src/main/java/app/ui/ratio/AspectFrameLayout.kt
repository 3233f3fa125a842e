/*
 * Frame layout that, when scaleMode is 4 and both content sizes are positive, measures its first
 * child at the fixed content size and scales it to fit the available width. The container's height
 * follows the content's aspect ratio. setContent stores the sizes, resets the scale and adds the
 * child. onMeasure computes scale and onLayout then applies it, so layout relies on a measure pass
 * having run first. In every other case FrameLayout's own measuring and layout are used.
 */
package app.ui.ratio

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.zc.dc.ORIM as StringDecoder

/**
 * 比例缩放容器
 * 缩放模式为 4 时，按容器可用宽度等比缩放唯一的子视图
 */
class AspectFrameLayout : FrameLayout {


    private var contentWidth = 0
    private var contentHeight = 0
    /**
     * Only the value 4 selects the scaled path.
     */
    private var scaleMode = 0
    /**
     * Written by measureScaled and read by layoutScaled; setContent resets it to 1 until the next
     * measure.
     */
    private var scale = 1.0f


    /**
     * 检查是否准备好进行填充缩放
     */
    private val isReadyToScale: Boolean
        get() = scaleMode == 4 && contentWidth > 0 && contentHeight > 0


    /**
     * 测量填充模式的视图大小
     */
    private fun measureScaled(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Only the child at index 0 is measured in this mode.
        val child = getChildAt(0) ?: return

        val width = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        val horizontalPadding = paddingStart + paddingEnd

        // With a width of 540, no padding and a contentWidth of 1080, scale is 0.5. isReadyToScale
        // ensures that contentWidth is above zero.
        scale = (width - horizontalPadding).toFloat() / contentWidth.toFloat()
        // With a contentHeight of 1920 and a scale of 0.5, this gives 960 plus the vertical
        // padding; toInt truncates any fraction.
        val height = (contentHeight * scale).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(width, height)

        // The child is measured at the unscaled content size; the shrinking comes from scaleX and
        // scaleY in layoutScaled.
        val childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(contentWidth, MeasureSpec.EXACTLY)
        val childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(contentHeight, MeasureSpec.EXACTLY)
        child.measure(childWidthMeasureSpec, childHeightMeasureSpec)
    }

    /**
     * 布局填充模式的视图
     */
    private fun layoutScaled(l: Int, t: Int, r: Int, b: Int) {
        val child = getChildAt(0) ?: return

        val containerWidth = r - l
        val containerHeight = b - t
        val contentWidthInContainer = containerWidth - paddingStart - paddingEnd
        val contentHeightInContainer = containerHeight - paddingTop - paddingBottom

        // Half of the amount by which the unscaled child exceeds the padded area, for example
        // (1080 - 540) / 2 = 270. Since view scaling pivots at the centre by default, the scaled
        // child ends up centred.
        val scaleWidth = (contentWidth - contentWidthInContainer) / 2
        val scaleHeight = (contentHeight - contentHeightInContainer) / 2

        // In the example the child spans from -270 to 810, which is the full 1080 content width.
        val childLeft = -scaleWidth + paddingStart
        val childRight = containerWidth + scaleWidth - paddingEnd
        val childTop = -scaleHeight + paddingTop
        val childBottom = containerHeight + scaleHeight - paddingBottom

        // Applied on every scaled layout, so the scale from the latest measure is used.
        child.scaleX = scale
        child.scaleY = scale

        child.layout(childLeft, childTop, childRight, childBottom)
    }


    /**
     * 设置内容信息
     *
     * @param child 子视图
     * @param width 内容宽度
     * @param height 内容高度
     * @param scaleMode 缩放模式，仅 4 时进行填充缩放
     */
    fun setContent(child: View, width: Int, height: Int, scaleMode: Int) {
        this.contentWidth = width
        this.contentHeight = height
        this.scaleMode = scaleMode
        this.scale = 1.0f
        // Each call adds another child, while the scaled path uses only the child at index 0.
        addView(child)
    }


    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )


    public override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        if (isReadyToScale) {
            layoutScaled(l, t, r, b)
        } else {
            super.onLayout(changed, l, t, r, b)
        }
    }


    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (isReadyToScale) {
            measureScaled(widthMeasureSpec, heightMeasureSpec)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    companion object {

        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 14)
    }
}
