/*
 * Loads images with Glide, either into an ImageView or as a Bitmap handed to a callback, behind
 * the ImageLoader interface. Each public method picks a scaling mode and passes a configuring
 * lambda to one of two private helpers. Each helper builds the request, lets the lambda adjust it,
 * then starts it. View loads also get placeholder and error images and no animation. Every public
 * method returns true at once, before the asynchronous load ends, so the result says nothing about
 * success.
 */
package app.imageloader.glide

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.pineapple.weather.R
import com.zc.dc.ORIM
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import app.image.ImageLoader
import app.cache2.ApiResponse
import app.cache2.Callback3

class GlideImageLoader : ImageLoader {
    override fun loadIntoView(
        view: ImageView,
        model: Any,
        placeHolder: Int,
        errorHolder: Int,
        targetWidth: Int,
        targetHeight: Int
    ): Boolean {
        // dontTransform applies no transformation, so scaling is left to the ImageView's own scale
        // type.
        loadDrawable(view, model) { builder, options ->
            applySizeAndPlaceholder(options, targetWidth, targetHeight, placeHolder, errorHolder)
            options.dontTransform()
        }
        return true
    }

    override fun loadIntoViewWithError(
        view: ImageView,
        model: Any,
        borderSize: Int,
        placeHolder: Int,
        errorHolder: Int,
        targetWidth: Int,
        targetHeight: Int
    ): Boolean {
        loadDrawable(view, model) { builder, options ->
            applySizeAndPlaceholder(options, targetWidth, targetHeight, placeHolder, errorHolder)
            options.centerCrop()
            // borderSize is the corner radius in pixels, applied after centerCrop on this same
            // request.
            options.transform(RoundedCorners(borderSize))
        }
        return true
    }

    override fun loadIntoViewPlaceholder(
        view: ImageView,
        model: Any,
        placeHolder: Int,
        errorHolder: Int,
        targetWidth: Int,
        targetHeight: Int
    ): Boolean {
        loadDrawable(view, model) { builder, options ->
            applySizeAndPlaceholder(options, targetWidth, targetHeight, placeHolder, errorHolder)
            options.fitCenter()
        }
        return true
    }

    override fun loadBitmap(
        context: Context,
        model: Any,
        targetWidth: Int,
        targetHeight: Int,
        callback: Callback3<ApiResponse<Bitmap>>
    ): Boolean {
        // Only when both sizes are positive is the decode size fixed. With width 300 and height 0,
        // no override is set and the target's default size is used.
        loadBitmap(context, model, callback) { builder, options ->
            if (targetWidth > 0 && targetHeight > 0) {
                options.override(targetWidth, targetHeight)
            }
            options.dontTransform()
        }
        return true
    }

    override fun loadBitmapWithCallback(
        context: Context,
        model: Any,
        targetWidth: Int,
        targetHeight: Int,
        callback: Callback3<ApiResponse<Bitmap>>
    ): Boolean {
        loadBitmap(context, model, callback) { builder, options ->
            if (targetWidth > 0 && targetHeight > 0) {
                options.override(targetWidth, targetHeight)
            }
            options.fitCenter()
        }
        return true
    }

    override fun loadBitmapWithPlaceholder(
        context: Context,
        model: Any,
        borderSize: Int,
        targetWidth: Int,
        targetHeight: Int,
        callback: Callback3<ApiResponse<Bitmap>>
    ): Boolean {
        loadBitmap(context, model, callback) { builder, options ->
            if (targetWidth > 0 && targetHeight > 0) {
                options.override(targetWidth, targetHeight)
            }
            options.centerCrop()
            options.transform(RoundedCorners(borderSize))
        }
        return true
    }

    /**
     * Builds an asBitmap request, lets the lambda configure it, and reports the outcome through
     * callback: a bitmap on success, or a response built from a message on failure.
     */
    private fun loadBitmap(
        context: Context,
        model: Any,
        callback: Callback3<ApiResponse<Bitmap>>,
        builderAndOptions: (RequestBuilder<Bitmap>, RequestBuilder<Bitmap>) -> Unit
    ) {
        val request =
            Glide.with(context).asBitmap()
                .load(model)
        // Both lambda parameters are this one request. The helpers rely on the builder calls
        // changing it in place, since their return values are dropped.
        builderAndOptions.invoke(request, request)
        // A CustomTarget built without sizes asks Glide for the original image size unless
        // override was set.
        request.into(object : CustomTarget<Bitmap>() {
            override fun onLoadFailed(errorDrawable: Drawable?) {
                super.onLoadFailed(errorDrawable)
                callback.accept(ApiResponse.create(message = ORIM.decrypt(byteArrayOf(), 90)))
            }

            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                callback.accept(ApiResponse.of(resource))
            }

            // Nothing is released here because the target keeps no reference to the bitmap after
            // passing it on.
            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
    }

    /**
     * A zero resource id means none was given and falls back to R.mipmap.u_5. For example,
     * placeholder 0 with a real error id shows u_5 while loading and the given image on failure.
     */
    private fun applySizeAndPlaceholder(
        options: RequestBuilder<*>,
        targetWidth: Int,
        targetHeight: Int,
        placeholder: Int,
        error: Int
    ) {
        if (targetWidth > 0 && targetHeight > 0) {
            options.override(targetWidth, targetHeight)
        }
        if (placeholder != 0) options.placeholder(placeholder) else options.placeholder(R.mipmap.u_5)
        if (error != 0) options.error(error) else options.error(R.mipmap.u_5)
    }

    /**
     * Glide.with uses the view's own context, so the request follows that context's lifecycle.
     * dontAnimate comes after the lambda, so no transition plays when the image replaces the
     * placeholder.
     */
    private fun loadDrawable(
        view: ImageView,
        model: Any,
        builderAndOptions: (RequestBuilder<Drawable>, RequestBuilder<Drawable>) -> Unit
    ) {
        val context = view.context
        val request = Glide.with(context).load(model)
        builderAndOptions.invoke(request, request)
        request.dontAnimate()
        // into(view) starts the load and cancels any earlier request on the same view.
        request.into(view)
    }
}
