/*
 * ImageView that waits for a layout pass before loading imageUrl, so that the requested size can
 * be taken from its real bounds. setImageUrl stores a new URL, clears layoutDone and requests a
 * layout. onLayout then loads the image once per URL, guarded by the atomic flag. The request is
 * square, using the larger side, or 360 by 640 dp when the view has no size.
 */
package app.ui.ratio

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import java.util.concurrent.atomic.AtomicBoolean
import app.netinfo.DimensionHelper
import app.image.ImageLoaderWrapper
import com.zc.dc.ORIM as StringDecoder

/**
 * 在控件实际尺寸确定后再加载图片的 ImageView
 */
class RatioImageView : AppCompatImageView {

    /**
     * While this is empty, onLayout never loads.
     */
    private var imageUrl = ""
    private val layoutDone = AtomicBoolean(false)


    public override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val width = right - left
        val height = bottom - top

        // Only load once after the first layout.
        if (imageUrl.isNotEmpty() && layoutDone.compareAndSet(false, true)) {
            // The fallback is used only when both sides are non-positive; a 0 by 500 view still
            // requests 500 by 500.
            if (width <= 0 && height <= 0) {
                val defaultWidth = DimensionHelper.dpToPx(360f)
                val defaultHeight = DimensionHelper.dpToPx(640f)
                ImageLoaderWrapper.getInstance().loadImageAwait(
                    this,
                    imageUrl,
                    defaultWidth,
                    defaultHeight
                )
            } else {
                // For example, a 300 by 200 view requests 300 by 300.
                val dimensionSize = maxOf(width, height)
                ImageLoaderWrapper.getInstance().loadImageAwait(
                    this,
                    imageUrl,
                    dimensionSize,
                    dimensionSize
                )
            }
        }
    }

    fun setImageUrl(url: String) {
        // Setting the same URL again is ignored, so it triggers no reload.
        if (url != imageUrl) {
            imageUrl = url
            // Cleared so that the next layout loads the new URL.
            layoutDone.set(false)
            requestLayout()
        }
    }


    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int
    ) : super(context, attrs, defStyle)


    companion object {

        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 206)
    }
}
