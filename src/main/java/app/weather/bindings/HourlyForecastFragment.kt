/*
 * Shows up to seven forecasts in a vertical list. The list is rebuilt from the daily data in the
 * activity-scoped WeatherViewModel each time its status emits.
 */
package app.weather.bindings

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.aqi.history.DailyAqiWrapper
import app.location.state.ForecastBuilder
import app.ui.base.BaseBindingFragment
import app.ui.weather.databinding.ForecastBinding
import app.weather.viewmodel.WeatherViewModel
import com.pineapple.weather.R

class HourlyForecastFragment : BaseBindingFragment<ForecastBinding, WeatherViewModel>(R.layout.u1e) {
    val adapter by lazy { HourlyForecastAdapter() }

    override fun createViewModel(): WeatherViewModel {
        // Scoping to the activity makes fragments of that activity share one WeatherViewModel and
        // its status.
        return ViewModelProvider(requireActivity())[WeatherViewModel::class.java]
    }

    override fun setupListeners() {
        // Observing with viewLifecycleOwner stops updates once the fragment's view is destroyed.
        viewModel.status.observe(viewLifecycleOwner) { updateForecast(it) }
    }

    override fun initView() {
        viewModel.observeLifecycle(viewLifecycleOwner)
        binding.list.layoutManager = LinearLayoutManager(context)
        binding.list.adapter = adapter
    }

    private fun updateForecast(data: DailyAqiWrapper?) {
        // Null data or a null daily list leaves the rows already shown in place.
        data ?: return
        val daily = data.daily ?: return
        val forecasts = ForecastBuilder.buildForecasts(daily)
        // Seven or fewer forecasts go in whole; ten would be cut to the first seven below.
        if (forecasts.size <= 7) {
            adapter.setList(forecasts)
            return
        }
        adapter.setList(forecasts.subList(0, 7))//默认最多显示1周的天气
    }

}
