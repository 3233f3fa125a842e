/*
 * Data-binding adapters that turn XML attributes into view calls: visibility, with or without a
 * transition, theme-based text colours, vertical RecyclerView setup, activated and selected flags,
 * enable-dependent backgrounds, and Glide image loading. Each adapter is a static method on the
 * object, so bindings call them directly and no state is kept between calls. The two image loaders
 * obtain a Glide request manager inside a try, log any failure and return without loading, then
 * build one request.
 */
package app.image.transform

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.icon.GlideApp
import app.network.themeAccent
import app.network.themePrimary
import app.base.common.core.support.log.Logger2
import com.zc.dc.ORIM.decode
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.zc.dc.ORIM

object BindingAdapters {
    /**
     * isVisible = false sets GONE, so true hides the view and false shows it.
     */
    @JvmStatic @BindingAdapter("isGone") fun setGone(view: View, isGone: Boolean) {
        view.isVisible = !isGone
    }

    @JvmStatic @BindingAdapter("isAnimGone") fun setAnimGone(view: View, isAnimGone: Boolean) {
        val visibility = if (isAnimGone){ View.GONE} else{ View.VISIBLE}

        // Only a real change starts a transition, so rebinding the same value does not animate. If
        // the parent is not a ViewGroup, the visibility still changes, just without animation.
        if (view.visibility != visibility) {
            (view.parent as? ViewGroup)?.let { TransitionManager.beginDelayedTransition(it) }
            view.visibility = visibility
        }
    }

    /**
     * Titles get the theme primary colour, other text the accent colour.
     */
    @JvmStatic @BindingAdapter("isDataTextColor") fun setDataTextColor(view: TextView, isTitle: Boolean) {
        if (isTitle) {
            view.setTextColor(view.context.themePrimary)
        } else {
            view.setTextColor(view.context.themeAccent)
        }
    }

    @JvmStatic @BindingAdapter(value = ["bindVerticalLayout", "stackFromEnd"], requireAll = false) fun bindVerticalLayout(recyclerView: RecyclerView, adapter: RecyclerView.Adapter<*>?, isStackFromEnd: Boolean = false) {
        // A null adapter leaves the RecyclerView completely unchanged, including its layout
        // manager.
        if (adapter == null) return

        // Each binding installs a new layout manager and item animator, so stackFromEnd defaults
        // to false when that attribute is omitted.
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context).apply {
            stackFromEnd = isStackFromEnd
            orientation = RecyclerView.VERTICAL
        }

        recyclerView.itemAnimator = DefaultItemAnimator()
        recyclerView.adapter = adapter
        recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
    }

    @JvmStatic @BindingAdapter("isActive") fun bindActivated(view: View, isActive: Boolean) {
        view.isActivated = isActive
    }

    @JvmStatic @BindingAdapter("isSelected") fun setViewSelected(view: View, isSelected: Boolean) {
        view.isSelected = isSelected
    }
    
    @JvmStatic @BindingAdapter("imageFromUrl", "circleCrop", "placeHolder", requireAll = false) fun loadImage(view: ImageView, url: String?, circleCrop: Boolean? = false, placeholder: Drawable?) {
        // Null or empty URLs show the placeholder and never reach Glide. A null placeholder clears
        // the image.
        if (url.isNullOrEmpty()) {
            view.setImageDrawable(placeholder)
            return
        }

        // Getting the request manager can throw; log and skip the load
        val manager = try{ GlideApp.with(view)}catch (e: Throwable){ Logger2.logTrace(ORIM.decrypt(byteArrayOf(),200) + e.message); return }

        manager.load(url).let {
            // The placeholder is reused as the error image.
            if (placeholder != null) it.placeholder(placeholder).error(placeholder)
            else it
        }.let {
            // Only an explicit true crops to a circle. Null and false both load uncropped.
            when (circleCrop) {
                true -> it.circleCrop()
                else -> it
            }
        }.into(view)
    }

    @JvmStatic @BindingAdapter(value = [
        "url",
        "circle",
        "corners",
        "leftTopCorners",
        "leftBottomCorners",
        "rightBottomCorners",
        "rightTopCorners",
        "defResId",
        "errResId",
        "thumbnail"],
        requireAll = false) fun loadRoundedImage(imageView: ImageView, url: String?,
        circle: Boolean = false,
        radius: Int = 0,
        leftTop: Int = 0,
        leftBottom: Int = 0,
        rightBottom: Int = 0,
        rightTop: Int = 0,
        @DrawableRes defResId: Int = 0,
        @DrawableRes errResId: Int = defResId,
        thumbnail: Float = 1f
    ) {
        val context = imageView.context
        // Returns before any Glide work when the view belongs to an Activity that is already
        // destroyed.
        if (context is Activity) {
            if (context.isDestroyed) {
                return
            }
        }

        // Getting the request manager can throw; log and skip the load
        val manager = try{ GlideApp.with(imageView)}catch (e: Throwable){ Logger2.logTrace(ORIM.decrypt(byteArrayOf(),135) + e.message); return }

        // Scale-based transform: FIT_CENTER to FitCenter, CENTER_INSIDE to CenterInside, any other
        // scale type to CenterCrop. It is used only when no rounding is requested.
        val baseTransformations = when (imageView.scaleType){
            ImageView.ScaleType.FIT_CENTER -> FitCenter()
            ImageView.ScaleType.CENTER_INSIDE -> CenterInside()
            else -> CenterCrop()
        }

        val requestBuilder = manager.load(url)

        // Precedence is circle, then uniform radius, then per-corner radii. For example,
        // circle=true with corners=8 gives only CircleCrop. Corners=0 with leftTopCorners=12 gives
        // RoundedCornersTransformation(context, 12f, 0f, 0f, 0f). Note that the argument order is
        // leftTop, leftBottom, rightTop, rightBottom.
        val transformations = when {
            circle -> arrayOf(CircleCrop())
            radius > 0 -> arrayOf(RoundedCorners(radius))
            leftTop > 0 || leftBottom > 0 || rightBottom > 0 || rightTop > 0 -> arrayOf(
                RoundedCornersTransformation(context, leftTop.toFloat(), leftBottom.toFloat(), rightTop.toFloat(), rightBottom.toFloat()))
            else -> arrayOf(baseTransformations)
        }

        // A rounding transform replaces the scale-type transform rather than combining with it.
        val requestBuilderTransform = requestBuilder.transform(*transformations)

        requestBuilderTransform
            .placeholder(defResId)
            .error(errResId)
            .into(imageView)
    }

    /**
     * Sets the background resource depending on the enabled state
     * @param view View
     * @param onEnable Boolean
     */
    @JvmStatic @BindingAdapter(value = [
        "enable",
        "enableBackground",
        "disEnableBackground"],
        requireAll = false) fun setEnableBackground(view: View, onEnable: Boolean, @DrawableRes enableBackground: Int = 0, @DrawableRes disEnableBackground: Int = 0) {
        // Both attributes default to 0, and setBackgroundResource(0) removes the background, so an
        // omitted resource clears it for that state.
        when(onEnable){
            true -> view.setBackgroundResource(enableBackground)
            false -> view.setBackgroundResource(disEnableBackground)
        }
    }

    @JvmStatic @BindingAdapter("isDataHintColor") fun setDataHintColor(view: TextView, isTitle: Boolean) {
        // Titles get the accent colour. Other text gets a fixed colour parsed from the string that
        // decode returns.
        if (isTitle) {
            view.setTextColor(view.context.themeAccent)
        } else {
            view.setTextColor(Color.parseColor(decode(ByteArray(0), 120)))
        }
    }

    /**
     * Data binding picks between this adapter and the next for android:src by value type: a Bitmap
     * comes here, an Int resource id goes to setImageResource.
     */
    @JvmStatic
    @BindingAdapter(value = ["android:src"])
    fun setImageBitmap(view: ImageView, bitmap: Bitmap) {
        view.setImageBitmap(bitmap)
    }

    @JvmStatic
    @BindingAdapter(value = ["android:src"])
    fun setImageResource(view: ImageView, src: Int) {
        view.setImageResource(src)
    }

}
