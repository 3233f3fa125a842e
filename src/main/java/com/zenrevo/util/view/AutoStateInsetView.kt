/*
 * A spacer view whose height follows the top system-window inset and whose width comes from the
 * parent's measure spec. The first inset dispatch with a nonzero top fills the insets Rect, which
 * onMeasure then reads.
 */
package com.zenrevo.util.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.WindowInsets
import com.zc.dc.ORIM as StringDecoder

class AutoStateInsetView @JvmOverloads constructor(
	context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
	
	/**
	 * 用来获取系统栏区域的区域
	 */
	@JvmField
	val insets = Rect()
	
	
	override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
		// A top of zero is never treated as cached, so dispatches keep being read until a nonzero
		// top arrives; after that, later inset changes are ignored.
		if (this.insets.top > 0) {
			// 如果已经有数据了，不需要再重新获取了，做一个缓存
			return insets
		}
		// 获取一下各个系统栏区域的大小
		this.insets.left = insets.systemWindowInsetLeft
		this.insets.top = insets.systemWindowInsetTop
		this.insets.right = insets.systemWindowInsetRight
		this.insets.bottom = insets.systemWindowInsetBottom
		
		// Re-measures only when the stored top differs from the current height, for example 0
		// before the first layout against an inset of 72.
		if (this.insets.top != measuredHeight) {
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
		this.setMeasuredDimension(width, this.insets.top)
	}
	
	
	companion object {
		init {
			// Decoded value is not used
			StringDecoder.decode(byteArrayOf(), 6)
		}
	}
}
