/*
 * Exposes ImageLoader through one process-wide wrapper that forwards each interface call, argument
 * for argument, to the loader held in the inherited value property. create() returns a new
 * EmptyImageLoader, whose methods only log and return false. Three helper methods fill unset
 * arguments with 0 before calling loadIntoView or loadIntoViewPlaceholder.
 */
package app.image

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import app.cache2.ApiResponse
import app.cache2.Callback3
import app.task.base.LazyValue
import com.zc.dc.ORIM as StringDecoder

/** Lazily created [ImageLoader] that forwards every call to the loader it holds. */
class ImageLoaderWrapper : LazyValue<ImageLoader>(), ImageLoader {
    // The loader (GlideImageLoader) takes the placeholder and error images first, then the target size.
    fun loadImageAwait(imageView: ImageView, url: Any, width: Int = 0, height: Int = 0, placeHolder: Int = 0, error: Int = 0): Boolean {
        return loadIntoView(imageView, url, placeHolder, error, width, height)
    }

    fun loadImageWaitAndGet(imageView: ImageView, url: Any, height: Int = 0, placeHolder: Int = 0, placeError: Int = 0): Boolean {
        return loadIntoViewPlaceholder(imageView, url, placeHolder, placeError, height, height)
    }

    /**
     * The same placeHolder id fills two argument slots, so this helper offers no separate error
     * image.
     */
    fun loadImageAwaitPlacehold(imageView: ImageView, url: Any, width: Int = 0, height: Int = 0, placeHolder: Int = 0): Boolean {
        return loadIntoView(imageView, url, placeHolder, placeHolder, width, height)
    }

    /**
     * Arguments are forwarded by position, so the parameter names here need not match the loader's
     * own declaration; only their order matters.
     */
    override fun loadIntoViewWithError(imageView: ImageView, url: Any, width: Int, height: Int, placeHolder: Int, error: Int, defaultDrawable: Int): Boolean {
        return value.loadIntoViewWithError(imageView, url, width, height, placeHolder, error, defaultDrawable)
    }

    /**
     * Each call builds a fresh EmptyImageLoader, and this class keeps no reference of its own to
     * it.
     */
    override fun create() = run {
        EmptyImageLoader()
    }

    override fun loadIntoView(imageView: ImageView, url: Any, width: Int, height: Int, placeHolder: Int, placeError: Int): Boolean {
        // The result, and any exception, come straight from the held loader; nothing is caught or
        // retried here.
        return value.loadIntoView(imageView, url, width, height, placeHolder, placeError)
    }

    override fun loadBitmap(context: Context, url: Any, width: Int, height: Int, callback: Callback3<ApiResponse<Bitmap>>): Boolean {
        return value.loadBitmap(context, url, width, height, callback)
    }

    override fun loadBitmapWithCallback(context: Context, url: Any, width: Int, height: Int, callback: Callback3<ApiResponse<Bitmap>>): Boolean {
        return value.loadBitmapWithCallback(context, url, width, height, callback)
    }

    override fun loadIntoViewPlaceholder(imageView: ImageView, url: Any, width: Int, height: Int, placeHolder: Int, error: Int): Boolean {
        return value.loadIntoViewPlaceholder(imageView, url, width, height, placeHolder, error)
    }

    override fun loadBitmapWithPlaceholder(context: Context, url: Any, width: Int, height: Int, delay: Int, callback: Callback3<ApiResponse<Bitmap>>): Boolean {
        return value.loadBitmapWithPlaceholder(context, url, width, height, delay, callback)
    }

    companion object {
        @JvmStatic
        fun getInstance() = lazyInstance.value
        private val lazyInstance = lazy { ImageLoaderWrapper() }
        /**
         * Decoded once, when the companion object initializes; nothing in this class reads it.
         */
        val CACHE_KEY = StringDecoder.decrypt(byteArrayOf(), 156)
    }
}
