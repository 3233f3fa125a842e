/*
 * Shows dressing advice from the weather data. The view model comes from the activity's provider,
 * so this fragment shares one instance with the other fragments of that activity. Each status
 * update goes to bindState, which writes the first dressing description to secondaryText and, when
 * EntryRegistry has an entry with that title, the entry's subtitle to primaryText.
 */
package app.binding.alt

import androidx.lifecycle.ViewModelProvider
import app.binding.alt.item.WeatherItemBinding
import app.ui.base.BaseBindingFragment
import app.menu.registry.EntryRegistry
import app.aqi.history.DailyAqiWrapper
import app.aqi.realtime.RealtimeResponse
import app.weather.viewmodel.WeatherViewModel
import com.pineapple.weather.R

class HourlyWeatherFragment : BaseBindingFragment<WeatherItemBinding, WeatherViewModel>(R.layout.gql) {

    override fun createViewModel(): WeatherViewModel {
        return ViewModelProvider(requireActivity()).get(WeatherViewModel::class.java)
    }

    override fun initView() {
        viewModel.observeLifecycle(this)
    }

    override fun setupListeners() {
        viewModel.location.observe(this) { handleEvent(it) }
        viewModel.status.observe(this) { bindState(this, it) }
    }

    companion object {
        private fun handleEvent(event: RealtimeResponse?) {
        }

        /**
         * The companion object cannot reach the fragment's members, so the fragment is passed in
         * to reach its binding. A null state or null daily returns before any view changes.
         */
        private fun bindState(fragment: HourlyWeatherFragment, state: DailyAqiWrapper?) {
            if (state == null) return
            val daily = state.daily ?: return
            val descriptions = daily.lifeIndex.dressing
            val desc = descriptions[0].desc
            fragment.binding.secondaryText.setText(desc)
            val item = EntryRegistry.findByTitle(desc)
            // With no registry match, primaryText keeps its previous text.
            if (item != null) {
                fragment.binding.primaryText.setText(item.subtitle)
            }
        }
    }
}
