/*
 * Shows the daily forecast list, capped at seven days. The list is rebuilt from the
 * activity-scoped WeatherViewModel's status each time it emits.
 */
package app.weather.daily

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.aqi.history.DailyAqiWrapper
import app.location.state.ForecastBuilder
import app.ui.base.BaseBindingFragment
import app.weather.bindings.detail.RecyclerLayoutBinding
import app.weather.viewmodel.WeatherViewModel
import com.pineapple.weather.R

/**
 * 每日天气预报，默认显示7天
 */
class DailyForecastFragment : BaseBindingFragment<RecyclerLayoutBinding, WeatherViewModel>(R.layout.vsk) {
    val adapter by lazy { DailyForecastAdapter() }

    override fun createViewModel(): WeatherViewModel {
        // Activity scope shares this ViewModel and its status with other fragments of the same
        // activity.
        return ViewModelProvider(requireActivity())[WeatherViewModel::class.java]
    }

    override fun setupListeners() {
        // Observing with the fragment itself ties updates to the fragment's lifecycle rather than
        // its view's.
        viewModel.status.observe(this) { updateForecast(it) }
    }

    override fun initView() {
        viewModel.observeLifecycle(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
    }

    private fun updateForecast(data: DailyAqiWrapper?) {
        // Missing data or a missing daily list keeps the current rows. Otherwise a longer list,
        // such as nine forecasts, is cut by subList to its first seven.
        data ?: return
        val daily = data.daily ?: return
        val forecasts = ForecastBuilder.buildForecasts(daily)
        if (forecasts.size > 7) {
            adapter.setList(forecasts.subList(0, 7))//默认最多显示1周的天气
        } else {
            adapter.setList(forecasts)
        }
    }
}
