/*
 * A spacer view whose width comes from the parent's measure spec and whose height equals the top
 * system-window inset. The inset is captured on the first dispatch with a nonzero top, logged, and
 * then kept. If the height must change, a new layout is requested. It also keeps a lazy id-to-view
 * cache over findViewById.
 */
package com.zenrevo.media

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.WindowInsets
import app.base.common.core.support.log.Logger2
import com.zc.dc.ORIM as StringDecoder
import com.zc.dc.ORIM

class InsetLogView @JvmOverloads constructor(
	context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
	
	/**
	 * 用来获取系统栏区域的区域
	 */
	private val insetsRect = Rect()
	@JvmField
	var viewCache: MutableMap<Int, View> = mutableMapOf<Int, View>()
	
	
	override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
		// A top of zero is never kept, so dispatches are read until a nonzero top arrives; after
		// that the stored height stays fixed.
		if (insetsRect.top > 0) {
			// 缓存一份数据
			return insets
		}
		insetsRect.left = insets.systemWindowInsetLeft
		insetsRect.top = insets.systemWindowInsetTop
		insetsRect.right = insets.systemWindowInsetRight
		insetsRect.bottom = insets.systemWindowInsetBottom
		
		Logger2.logTraceMsg("${ORIM.decrypt(byteArrayOf(), 76)}$insetsRect${ORIM.decrypt(byteArrayOf(), 126)}${this.hashCode()}${StringDecoder.decode(byteArrayOf(), 37)}${insets.isConsumed}")
		
		// Example: a top inset of 72 with a measured height of 0 triggers requestLayout, after
		// which onMeasure reports a height of 72.
		if (insetsRect.top != measuredHeight) {
			requestLayout()
		}
		return insets
	}
	
	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		MeasureSpec.getMode(widthMeasureSpec)
		val width = MeasureSpec.getSize(widthMeasureSpec)
		MeasureSpec.getMode(widthMeasureSpec)
		val height = MeasureSpec.getSize(widthMeasureSpec)
		
		// 设置测量宽度系统为父布局测量，而高度与 WindowInset 的top 保持一致
		setMeasuredDimension(width, insetsRect.top)
	}
	
	private fun applyMeasureSpec(spec: Int, measureFunction: (mode: Int, size: Int) -> Int): Int {
		val mode = MeasureSpec.getMode(spec)
		val size = MeasureSpec.getSize(spec)
		return measureFunction(mode, size)
	}
	
	
	companion object {
		
		@JvmField
		val TAG = ORIM.decrypt(byteArrayOf(), 243)
	}
	
	fun clearViewCache() {
		viewCache.clear()
	}
	
	/**
	 * Checks the cache first and stores only non-null lookups, so an id that is not found is
	 * searched again on every call.
	 */
	fun findCachedView(id: Int): View? {
		var cachedView = viewCache[id]
		if (cachedView == null) {
			cachedView = findViewById(id)
			if (cachedView != null) viewCache[id] = cachedView
		}
		return cachedView
	}
}
