/*
 * A Glide bitmap transformation that paints the source bitmap through a clamped shader into a
 * rounded rectangle with its own radius for each corner. Radii arrive in dp and are converted to
 * pixels once, at construction. The pixel values drive equality and drawing. A string built from
 * the raw dp values feeds the disk-cache key and the hash.
 */
package app.image.transform

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.zc.dc.ORIM
import java.security.MessageDigest

internal class RoundedCornersTransformation(
    context: Context,
    topLeft: Float = 0F,
    bottomLeft: Float = 0F,
    topRight: Float = 0F,
    bottomRight: Float = 0F
) : BaseTransformationMarker() {

    /**
     * Appends the four dp values to the ORIM.decrypt result in the order top-left, top-right,
     * bottom-left, bottom-right. For example, radii 8, 0, 0, 0 append "8.00.00.00.0".
     */
    private val key =
        ORIM.decrypt(byteArrayOf(), 0xd8) + topLeft + topRight + bottomLeft + bottomRight
    private val topLeftRadius: Float
    private val topRightRadius: Float
    private val bottomLeftRadius: Float
    private val bottomRightRadius: Float
    /**
     * Encoded once with Glide's key charset, so updateDiskCacheKey writes identical bytes on every
     * call for the same dp values.
     */
    private val keyBytes = key.toByteArray(Key.CHARSET)

    init {
        topLeftRadius = dpToPx(context, topLeft).toFloat()
        topRightRadius = dpToPx(context, topRight).toFloat()
        bottomLeftRadius = dpToPx(context, bottomLeft).toFloat()
        bottomRightRadius = dpToPx(context, bottomRight).toFloat()
    }

    override fun updateDiskCacheKey(digest: MessageDigest) {
        digest.update(keyBytes)
    }

    /**
     * Compares the pixel radii, whereas hashCode also adds the key string's hash.
     */
    override fun equals(other: Any?): Boolean {
        return other is RoundedCornersTransformation && topLeftRadius == other.topLeftRadius && topRightRadius == other.topRightRadius && bottomLeftRadius == other.bottomLeftRadius && bottomRightRadius == other.bottomRightRadius
    }

    override fun hashCode(): Int {
        return key.hashCode() + topLeftRadius.hashCode() + topRightRadius.hashCode() + bottomLeftRadius.hashCode() + bottomRightRadius.hashCode()
    }

    fun dpToPx(context: Context, dp: Float): Int {
        // Adding 0.5 before truncating rounds to the nearest pixel: 5 dp at density 2.75 gives
        // 13.75 + 0.5 = 14.25, so 14 px.
        return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
    }

    public override fun transform(pool: BitmapPool, bitmap: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val width = bitmap.width
        val height = bitmap.height
        // The result keeps the source bitmap's size; outWidth and outHeight play no part in it.
        val result = pool.get(width, height, Bitmap.Config.ARGB_8888)
        // Marks the result as having alpha, so the area outside the rounded path can stay
        // transparent.
        result.setHasAlpha(true)
        val canvas = Canvas(result)
        val paint = Paint()
        paint.setAntiAlias(true)
        val shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        paint.setShader(shader)
        val rect = RectF(0F, 0F, width.toFloat(), height.toFloat())
        // Corner radii as x/y pairs: top-left, top-right, bottom-right, bottom-left
        val radius = floatArrayOf(
            this.topLeftRadius,
            this.topLeftRadius,
            this.topRightRadius,
            this.topRightRadius,
            this.bottomRightRadius,
            this.bottomRightRadius,
            this.bottomLeftRadius,
            this.bottomLeftRadius
        )
        val path = Path()
        // Because the rect starts at 0,0 and matches the bitmap, the shader paints each source
        // pixel at its own coordinates inside the path.
        path.addRoundRect(rect, radius, Path.Direction.CW)
        canvas.drawPath(path, paint)
        return result
    }
}

private typealias BaseTransformationMarker = BitmapTransformation
