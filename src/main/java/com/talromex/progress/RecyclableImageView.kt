/*
 * Keeps a detached image view from holding its drawable and avoids drawing a recycled bitmap. On
 * detach the current drawable is stashed and the view cleared; on reattach it is restored only if
 * it is still drawable. Draw errors are logged and the image dropped instead of propagating.
 */
package com.talromex.progress

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.base.common.core.support.log.Logger2
import com.zc.dc.ORIM as StringDecoder

class RecyclableImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var cachedDrawable: Drawable? = null
    val viewCache: MutableMap<Int, View> = mutableMapOf()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        cachedDrawable?.let { d ->
            val bad = d is BitmapDrawable && (d.bitmap == null || d.bitmap.isRecycled)
            if (!bad) setImageDrawable(d)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Saved before clearing, since setImageDrawable(null) would otherwise lose it.
        cachedDrawable = drawable
        setImageDrawable(null)
    }

    override fun onDraw(canvas: Canvas) {
        try {
            super.onDraw(canvas)
        } catch (e: Exception) {
            Logger2.logException(e, StringDecoder.decrypt(byteArrayOf(), 198))
            // Clearing stops the same failure from recurring on every redraw.
            setImageDrawable(null)
        }
    }

    /** Clear internal view cache */
    fun clearViewCache() = viewCache.clear()

    /** Find view by id, caching the result */
    fun getCachedView(id: Int): View? {
        // Only non-null results are stored, so a missing id is looked up again on every call.
        return viewCache[id] ?: findViewById<View?>(id)?.also { viewCache[id] = it }
    }
}
