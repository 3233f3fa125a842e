/*
 * Shows the current temperature and icon, the hourly description and a location name, all taken
 * from a WeatherViewModel shared with the host activity. The companion's binders take the fragment
 * explicitly and return early on null responses. A click on the action view attaches the
 * AppInitializer obtained from the service locator.
 */
package app.promo.ui

import androidx.lifecycle.ViewModelProvider
import app.service.locator.ServiceLocator
import app.ui.base.BaseBindingFragment
import app.ui.util.ViewUtils
import app.promo.ui.databinding.PromoBinding
import weather.hourly.HourlyResponse
import app.aqi.realtime.RealtimeResponse
import app.weather.location.GeoLocation
import app.location.service.init.AppInitializer
import app.weather.viewmodel.WeatherViewModel
import app.binding2.WeatherIconBindingAdapter
import com.pineapple.weather.R
import kotlin.math.roundToInt

class PromoFragment : BaseBindingFragment<PromoBinding, WeatherViewModel>(R.layout.dyu) {

    /**
     * Resolved lazily on the first click. If the locator returns null, the click does nothing.
     */
    private val model: AppInitializer? by lazy { ServiceLocator.get(AppInitializer::class.java) }

    override fun initView() {
        viewModel.observeLifecycle(viewLifecycleOwner)
    }

    override fun initData() {
        val container = binding.actionView
        ViewUtils.setOnSafeClickListener(container) {
            getModelOf(this@PromoFragment)?.attach(context)
        }
    }

    override fun setupListeners() {
        // Each LiveData goes to the binder that matches its payload type. Observing with
        // viewLifecycleOwner stops updates once the view is destroyed.
        viewModel.location.observe(viewLifecycleOwner) { weather -> bindIconAndValue(this, weather) }
        viewModel.weatherInfo.observe(viewLifecycleOwner) { detail -> bindLabel(this, detail) }
        viewModel.city.observe(viewLifecycleOwner) { info -> bindTitle(this, info) }
    }

    override fun createViewModel(): WeatherViewModel {
        // Scoping to requireActivity shares one instance across the activity's fragments. It
        // throws IllegalStateException if the fragment is not attached.
        val provider = ViewModelProvider(requireActivity())
        val createWeatherViewModel = provider.get(WeatherViewModel::class.java)
        return createWeatherViewModel
    }

    companion object {
        private fun bindIconAndValue(frag: PromoFragment, weather: RealtimeResponse?) {
            val response = weather ?: return
            val realtime = response.realtime ?: return

            // Set weather icon
            WeatherIconBindingAdapter.setWeatherIconByName(
                frag.binding.icon,
                realtime.skycon
            )

            // Set temperature text
            val rawValue = realtime.temperature
            // roundToInt rounds ties upward, so 23.5 shows "24" and -0.4 shows "0". It throws on
            // NaN.
            val labelText = rawValue.roundToInt().toString()
            frag.binding.valueText.setText(labelText)
            val view = frag.binding.valueText

            view.text
        }

        private fun bindTitle(frag: PromoFragment, info: HourlyResponse?) {
            val response = info ?: return
            val hourly = response.hourly ?: return
            val label = hourly.description
            frag.binding.titleText.setText(label)
        }

        /**
         * Unlike the other binders, this one takes a non-null value and has no early return.
         */
        private fun bindLabel(frag: PromoFragment, detail: GeoLocation) {
            frag.binding.labelText.setText(detail.name)
        }

        private fun getModelOf(frag: PromoFragment): AppInitializer? {
            return frag.model
        }
    }
}
