/*
 * Hosts a single fragment picked by a name carried in the launching intent, with WeatherViewModel
 * as its view model. On first creation, initViews resolves that name through ViewUtils and hands
 * the fragment to FragmentSwitcher, which places it in the window's content view. If no name is
 * given or nothing resolves, popOrFinish closes the screen.
 */
package com.zenrevo.base.container

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.ui.base.BaseActivity
import app.core.base.databinding.ActivityFatherBinding
import app.ui.util.ViewUtils
import app.weather.viewmodel.WeatherViewModel
import app.binding.mapper.FragmentSwitcher
import com.zc.dc.ORIM as StringDecoder
import com.pineapple.weather.R
import com.zc.dc.ORIM

class FatherActivity :
	BaseActivity<ActivityFatherBinding, WeatherViewModel>(R.layout.activity_father) {
	
	override fun createViewModel(): WeatherViewModel {
		return ViewModelProvider(this)[WeatherViewModel::class.java]
	}
	
	/**
	 * Pops one back-stack entry when any exist, so back navigation unwinds fragments first; with
	 * an empty stack the activity finishes.
	 */
	fun popOrFinish() {
		if (supportFragmentManager.getBackStackEntryCount() > 0) {
			supportFragmentManager.popBackStack()
		} else {
			finish()
		}
	}
	
	override fun initViews(savedInstanceState: Bundle?) {
		// Skipped on recreation, because the fragment manager restores the earlier fragment itself
		// and showing it again would add a duplicate.
		if (savedInstanceState == null) {
			val targetName = intent.getStringExtra(StringDecoder.decode(byteArrayOf(), 153))
			val fragmentToShow = targetName?.let { ViewUtils.loadFragment(this, it) }
			if (fragmentToShow != null) {
				FragmentSwitcher.showFragment(
					supportFragmentManager, fragmentToShow, getFragmentContainerId()
				)
			} else {
				popOrFinish()
			}
		}
	}
	
	fun getFragmentContainerId(): Int {
		return android.R.id.content
	}
	
	companion object {
		init {
			// Decoded values are not used
			StringDecoder.decode(byteArrayOf(), 57)
			ORIM.decrypt(byteArrayOf(), 118)
		}
	}
	
}
