/*
 * A toolbar view that inflates its layout into itself and forwards back-button clicks to a
 * replaceable callback. setClickAction and setTitle return the view, so calls can be chained.
 */
package com.zenrevo.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.core.base.databinding.RootDetector
import com.pineapple.weather.R

class ComponentToolbar @JvmOverloads constructor(
	context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
	
	@JvmField
	val binding: RootDetector = DataBindingUtil.inflate(
		LayoutInflater.from(context), R.layout.component_toolbar, this, true
	)
	
	@JvmField
	var clickAction: () -> Unit = {}
	
	init {
		// The listener calls whatever clickAction holds at click time, so replacing the callback
		// later takes effect without registering a new listener.
		binding.backButton.setOnClickListener {
			clickAction()
		}
	}
	
	fun setClickAction(clickAction: () -> Unit): ComponentToolbar {
		this.clickAction = clickAction
		return this
	}
	
	fun setTitle(title: String): ComponentToolbar {
		binding.titleView.text = title
		return this
	}
	
	fun setBackIcon(resourceId: Int) {
		binding.backButton.setImageResource(resourceId)
	}
	
	fun setBackIconColor(color: Int) {
		binding.backButton.setColorFilter(color)
	}
	
	
}
