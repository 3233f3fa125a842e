/*
 * Hosts up to four child fragments on one screen. In onFirstResume it asks FragmentLoader for each
 * child by key and places any child it finds into its own container of the BannerBinding layout. A
 * null lookup leaves that container as it is, and the view model is a WeatherViewModel scoped to
 * this fragment.
 */
package app.binding.alt2

import androidx.lifecycle.ViewModelProvider
import app.startup.replaceFragment
import app.ui.base.BaseBindingFragment
import app.base.fragment.FragmentLoader
import app.weather.viewmodel.WeatherViewModel
import app.ui.banner.layout.BannerBinding
import com.zc.dc.ORIM as StringDecoder
import com.pineapple.weather.R
import com.zc.dc.ORIM

class TabFragment : BaseBindingFragment<BannerBinding, WeatherViewModel>(R.layout.ra0) {

    override fun initView() {

    }

    /**
     * Each lookup and replacement is independent and runs in the order shown, so a missing child
     * does not stop the ones after it from being placed.
     */
    override fun onFirstResume() {
        FragmentLoader.getFragment(ORIM.decrypt(byteArrayOf(), 49))?.let {
            childFragmentManager.replaceFragment(
                containerViewId = binding.bannerContainer.id,
                fragment = it
            )
        }


        FragmentLoader.getFragment(StringDecoder.decrypt(byteArrayOf(), 32))?.let {
            childFragmentManager.replaceFragment(
                containerViewId = binding.adContainer.id,
                fragment = it
            )
        }

        FragmentLoader.getFragment(ORIM.decrypt(byteArrayOf(), 200))?.let {
            childFragmentManager.replaceFragment(
                containerViewId = binding.splashContainer.id,
                fragment = it
            )
        }

        FragmentLoader.getFragment(StringDecoder.decrypt(byteArrayOf(), 102))?.let {
            childFragmentManager.replaceFragment(
                containerViewId = binding.tipContainer.id,
                fragment = it
            )
        }

    }


    override fun createViewModel(): WeatherViewModel {
        return ViewModelProvider(this)[WeatherViewModel::class.java]
    }

}
