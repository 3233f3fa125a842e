/*
 * Holds the drawables, click listener and flags for a wallpaper-style background, filled in
 * through a `Builder` because the constructor is private. Two methods turn the background and
 * thumbnail drawables into screen rectangles. A `BitmapDrawable` without bounds is sized from its
 * bitmap, one with bounds keeps them, and any other drawable gets a fixed default. `getWallpaper`
 * loads the system wallpaper and keeps it in `wallpaperDrawable` for later calls.
 */
package app.touch.drag

import android.app.WallpaperManager
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import app.binding.display.DisplayUtils
import com.zc.dc.ORIM

class WallpaperBackground private constructor() {

    var name: String? = null
    var fallbackDrawable: Drawable? = null
    var clickListener: View.OnClickListener? = null
    var caption: String = ""
    var dimmed: Boolean = false
    var enabled: Boolean = true
    var wallpaperDrawable: Drawable? = null
    var thumbnail: Drawable? = null
    var backgroundDrawable: Drawable? = null

    class Builder(private val context: Context) {
        /**
         * Each setter writes into this one instance and `build` returns it, so setter calls made
         * after `build` still change the built object.
         */
        private val background = WallpaperBackground()

        fun setFallbackDrawable(drawable: Drawable): Builder {
            background.fallbackDrawable = drawable
            return this
        }

        fun setClickListener(listener: View.OnClickListener): Builder {
            background.clickListener = listener
            return this
        }

        fun setThumbnail(drawable: Drawable): Builder {
            background.thumbnail = drawable
            return this
        }

        fun setBackgroundDrawable(drawable: Drawable): Builder {
            background.backgroundDrawable = drawable
            return this
        }

        fun build(): WallpaperBackground = background
    }

    /**
     * Calculates bounds for the bottom drawable, which ends at 80% of the screen height.
     */
    fun computeBounds(context: Context): Rect {
        val drawable = backgroundDrawable
        val screenWidth = DisplayUtils.getScreenWidth(context)
        // The bottom edge is 80% of the real screen height, truncated to an integer; for example,
        // 2000 gives 1600.
        val screenHeight = (DisplayUtils.getRealScreenHeight(context) * 0.8f).toInt()

        return when (drawable) {
            is BitmapDrawable -> {
                if (drawable.bounds.isEmpty) {
                    val bitmapHeight = drawable.bitmap?.height ?: 0
                    // Aligned to that bottom edge: a 300-pixel-high bitmap on a 1080-wide screen
                    // gives `Rect(0, 1300, 1080, 1600)`, and a null bitmap gives an empty
                    // rectangle at the edge.
                    Rect(0, screenHeight - bitmapHeight, screenWidth, screenHeight)
                } else {
                    drawable.bounds
                }
            }
            else -> Rect(0, 0, screenWidth, screenHeight)
        }
    }

    /**
     * Returns background image media resource.
     */
    fun getWallpaper(context: Context): Drawable? {
        // A cached non-null drawable is returned directly; a null result is not remembered, so the
        // lookup repeats on the next call.
        return wallpaperDrawable ?: run {
            val permission = ContextCompat.checkSelfPermission(
                context,
                ORIM.decrypt(byteArrayOf(), 34)
            )
            val wp = WallpaperManager.getInstance(context)
            // Without the permission, the built-in wallpaper is used instead of the current one.
            wallpaperDrawable = if (permission == PackageManager.PERMISSION_GRANTED) {
                wp.drawable
            } else {
                wp.builtInDrawable
            }
            wallpaperDrawable
        }
    }

    /**
     * Calculates bounds for the thumbnail, placed at the right screen edge and centered vertically.
     */
    fun computeCenteredBounds(context: Context): Rect {
        val drawable = thumbnail
        val screenWidth = DisplayUtils.getScreenWidth(context)
        val screenHeight = DisplayUtils.getRealScreenHeight(context)

        return when (drawable) {
            is BitmapDrawable -> {
                if (drawable.bounds.isEmpty) {
                    val bitmapWidth = drawable.bitmap?.width ?: 0
                    val bitmapHeight = drawable.bitmap?.height ?: 0
                    // Right-aligned and centred vertically: a 1080x2400 screen with a 200x100
                    // bitmap gives `Rect(880, 1150, 1080, 1250)`; integer halving makes an odd
                    // bitmap height one pixel shorter.
                    Rect(
                        screenWidth - bitmapWidth,
                        screenHeight / 2 - bitmapHeight / 2,
                        screenWidth,
                        screenHeight / 2 + bitmapHeight / 2
                    )
                } else {
                    drawable.bounds
                }
            }
            else -> Rect(screenWidth - 128, screenHeight / 2 - 64, screenWidth, screenHeight / 2 + 64)
        }
    }
}
