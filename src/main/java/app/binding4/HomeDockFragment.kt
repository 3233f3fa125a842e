/*
 * Fills four child containers of the dock layout when the fragment is first resumed. Each fragment
 * is looked up through FragmentLoader by a decoded key and placed into one of the binding's four
 * frames. A slot whose lookup returns null is left empty. The view model comes from the activity
 * scope.
 */
package app.binding4

import androidx.lifecycle.ViewModelProvider
import app.ui.base.BaseBindingFragment
import app.base.fragment.FragmentLoader
import app.startup.replaceFragment
import app.startup.showFragment
import com.zc.dc.ORIM as StringDecoder
import app.weather.viewmodel.WeatherViewModel
import app.binding.layout.WeatherBinding
import com.pineapple.weather.R
import com.zc.dc.ORIM

class HomeDockFragment : BaseBindingFragment<WeatherBinding, WeatherViewModel>(R.layout.oak) {

    override fun initView() {
    }

    override fun onFirstResume() {
        FragmentLoader.getFragment(ORIM.decrypt(byteArrayOf(), 28))?.let {
            childFragmentManager.replaceFragment(binding.frameSecond.id, it)
        }

        FragmentLoader.getFragment(StringDecoder.decode(byteArrayOf(), 25))?.let {
            // Unlike the other three slots, the fourth frame is filled through showFragment with a
            // false flag, not through replaceFragment.
            childFragmentManager.showFragment(binding.frameFourth.id, it, false)
        }

        FragmentLoader.getFragment(StringDecoder.decode(byteArrayOf(), 14))?.let {
            childFragmentManager.replaceFragment(binding.frameFirst.id, it)
        }

        FragmentLoader.getFragment(ORIM.decrypt(byteArrayOf(), 1))?.let {
            childFragmentManager.replaceFragment(binding.frameThird.id, it)
        }

    }

    override fun createViewModel(): WeatherViewModel {
        // Scoping to requireActivity returns the same instance that other fragments of that
        // activity get. It throws if the fragment is not attached.
        return ViewModelProvider(requireActivity()).get(WeatherViewModel::class.java)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
