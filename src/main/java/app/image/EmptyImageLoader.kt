/*
 * Implements every ImageLoader entry point as a no-op: each method writes one log entry through
 * AppLogger with AppSettings and two strings from ORIM.decrypt, then returns false. The view,
 * context and callback are never touched, so false is the only signal a caller gets.
 */
package app.image

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import app.cache2.ApiResponse
import app.cache2.Callback3
import app.core.base.util.image.settings.AppSettings
import app.log.AppLogger
import com.zc.dc.ORIM
import com.zc.dc.ORIM as StringDecoder

/** Loader that loads nothing: every call is only logged and reports false. */
class EmptyImageLoader : ImageLoader {

    override fun loadIntoView(imageView: ImageView, url: Any, width: Int, height: Int, defaultDrawable:
        Int, error: Int): Boolean {
        // The placeholder and error ids go unused, so the view keeps whatever it showed before.
        AppLogger.log(AppSettings, ORIM.decrypt(byteArrayOf(), 240), ORIM.decrypt(byteArrayOf(), 82))
        return false
    }

    override fun loadIntoViewWithError(imageView: ImageView, url: Any, placeHolder: Int, placeError: Int, defaultDrawable:
        Int, error: Int, width: Int): Boolean {
        AppLogger.log(AppSettings, StringDecoder.decrypt(byteArrayOf(), 120), StringDecoder.decrypt(byteArrayOf(), 136))
        return false
    }

    /**
     * The callback is never invoked, so a caller that waits only on it for the bitmap receives
     * nothing and must check the false return instead.
     */
    override fun loadBitmap(context: Context, url: Any, width: Int, height: Int, callback: Callback3<ApiResponse<Bitmap>>): Boolean {
        AppLogger.log(AppSettings, ORIM.decrypt(byteArrayOf(), 114), StringDecoder.decrypt(byteArrayOf(), 245))
        return false
    }

    override fun loadBitmapWithCallback(context: Context, url: Any, width: Int, height: Int, callback: Callback3<ApiResponse<Bitmap>>): Boolean {
        AppLogger.log(AppSettings, ORIM.decrypt(byteArrayOf(), 134), ORIM.decrypt(byteArrayOf(), 13))
        return false
    }

    override fun loadIntoViewPlaceholder(imageView: ImageView, url: Any, width: Int, height: Int, defaultDrawable:
        Int, error: Int): Boolean {
        AppLogger.log(AppSettings, StringDecoder.decrypt(byteArrayOf(), 38), StringDecoder.decrypt(byteArrayOf(), 176))
        return false
    }

    /**
     * delay is ignored like every other argument, and no work is scheduled.
     */
    override fun loadBitmapWithPlaceholder(context: Context, url: Any, width: Int, height: Int, delay: Int, callback: Callback3<ApiResponse<Bitmap>>): Boolean {
        AppLogger.log(AppSettings, ORIM.decrypt(byteArrayOf(), 131), StringDecoder.decrypt(byteArrayOf(), 115))
        return false
    }

    companion object {
        /**
         * Decoded once, when the companion object first initializes; no method in this class reads
         * it.
         */
        val CACHE_KEY = ORIM.decrypt(byteArrayOf(), 76)
    }
}
