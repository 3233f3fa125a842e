package app.netinfo

import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup

object DimensionHelper {
    /**
     * Value of dp to value of px.
     * dp数值 转 px数值
     */
    fun dpToPx(value: Float): Int {
        val scale = Resources.getSystem().displayMetrics.density
        return (value * scale + 0.5f).toInt()
    }

    /**
     * Value of px to value of dp.
     * px数值 转 dp数值
     */
    fun pxToDp(value: Float): Int {
        val scale = Resources.getSystem().displayMetrics.density
        return (value / scale + 0.5f).toInt()
    }

    /**
     * value of px to value of sp.
     * px数值 转 sp数值
     */
    fun pxToSp(value: Float): Int {
        val fontScale = Resources.getSystem().displayMetrics.scaledDensity
        return (value / fontScale + 0.5f).toInt()
    }

    /**
     * Value of sp to value of px.
     * sp数值 转 px数值
     */
    fun spToPx(value: Float): Int {
        val fontScale = Resources.getSystem().displayMetrics.scaledDensity
        return (value * fontScale + 0.5f).toInt()
    }

    /**
     * Measures the size of the View which is added using LayoutInflator.
     * 测量被inflate出的view的大小
     */
    fun measureView(view: View): IntArray {
        val params = (view.layoutParams ?: ViewGroup.LayoutParams(-1, -2)) as ViewGroup.LayoutParams // 特殊情况：直接new出来的paras，宽高默认为0，不带测量模式标志，所以要先判一下
        val widthSpec = ViewGroup.getChildMeasureSpec(0, 0, params.width)
        val lpHeight = params.height
        val heightSpec = if (lpHeight > 0) View.MeasureSpec.makeMeasureSpec(lpHeight, View.MeasureSpec.EXACTLY) else View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        view.measure(widthSpec, heightSpec)
        return intArrayOf(view.measuredWidth, view.measuredHeight)
    }

    /**
     * Gets the measured width of a view.
     * 测量View的宽度
     */
    fun getMeasuredWidth(view: View): Int = measureView(view)[0]

    /**
     * Gets the measured height of a view.
     * 测量View的高度
     */
    fun getMeasuredHeight(view: View): Int = measureView(view)[1]

    /**
     * Transform byUnit to px
     * 维度转换
     * @param byUnit TypedValue.COMPLEX_UNIT_PX/DIP/SP/PT/IN/MM
     * @return px
     */
    fun convertDimension(value: Float, byUnit: Int): Float {
        val metrics = Resources.getSystem().displayMetrics
        return when (byUnit) {
            TypedValue.COMPLEX_UNIT_PX    -> value
            TypedValue.COMPLEX_UNIT_DIP   -> value * metrics.density
            TypedValue.COMPLEX_UNIT_SP    -> value * metrics.scaledDensity
            TypedValue.COMPLEX_UNIT_PT    -> value * metrics.xdpi * (1.0f / 72)
            TypedValue.COMPLEX_UNIT_IN    -> value * metrics.xdpi
            TypedValue.COMPLEX_UNIT_MM    -> value * metrics.xdpi * (1.0f / 25.4f)
            else                          -> 0f
        }
    }
}
