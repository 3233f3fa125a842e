/*
 * A View whose measured height is the status bar height from WindowStyler, with a map that caches
 * view lookups by id.
 */
package com.evvalix.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.crash.WindowStyler

class CachingView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    // The height always follows the status bar height.
    setMeasuredDimension(
      getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
      WindowStyler.getStatusBarHeight(context)
    )
  }

  @JvmField
  var viewCache: MutableMap<Int, View> = mutableMapOf()
  fun clearCache() { viewCache.clear() }
  fun findCachedView(view: Int): View? {
    // A failed lookup returns null without storing anything, so missing ids are searched again
    // next time; clearCache drops stored views.
    return viewCache.getOrPut(view) { findViewById<View?>(view) ?: return null }
  }
}
