/*
 * Shows a single child fragment. In onFirstResume it asks FragmentLoader for a fragment by key
 * and, if one is returned, places it into the layout's container view. A null result leaves the
 * container empty, and the view model is a WeatherViewModel scoped to this fragment.
 */
package app.binding.main2

import androidx.lifecycle.ViewModelProvider
import app.startup.replaceFragment
import app.ui.base.BaseBindingFragment
import app.base.fragment.FragmentLoader
import app.weather.viewmodel.WeatherViewModel
import app.binding.main.frame.FrameLayoutBinding
import com.pineapple.weather.R
import com.zc.dc.ORIM

class HomeFragment : BaseBindingFragment<FrameLayoutBinding, WeatherViewModel>(R.layout.m_v) {

    override fun initView() {

    }

    override fun onFirstResume() {
        FragmentLoader.getFragment(ORIM.decrypt(byteArrayOf(), 50))?.let {
            childFragmentManager.replaceFragment(
                containerViewId = binding.container.id,
                fragment = it
            )
        }
    }

    override fun createViewModel(): WeatherViewModel {
        return ViewModelProvider(this)[WeatherViewModel::class.java]
    }
}
