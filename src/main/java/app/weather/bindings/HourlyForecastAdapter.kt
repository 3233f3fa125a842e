/*
 * Binds each DailyForecast into a row showing a date-and-weekday title, a weather icon and a
 * high/low temperature line. It styles the row as highlighted when its adapter position equals
 * selectedPosition, and as plain otherwise.
 */
package app.weather.bindings

import android.graphics.Color
import app.base.util.ResourceUtils
import app.binding.mapper.DateUtils
import app.binding2.WeatherIconBindingAdapter
import com.zc.dc.ORIM as StringDecoder
import app.ui.weather.databinding.WeatherBinding
import app.weather.forecast.DailyForecast
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.pineapple.weather.R
import com.zc.dc.ORIM
import ui.adapter.module.BaseBindingAdapter

class HourlyForecastAdapter : BaseBindingAdapter<DailyForecast, BaseDataBindingHolder<WeatherBinding>>(
    R.layout.xt1) {
    /**
     * Defaults to 0, so the first row starts highlighted. convert reads this value only while
     * binding, so a change shows only on rows bound after it.
     */
    @JvmField
    var selectedPosition = 0
    override fun convert(holder: BaseDataBindingHolder<WeatherBinding>, item: DailyForecast) {
        // A holder without a data binding is left unbound.
        val binding = holder.dataBinding ?: return

        val label = DateUtils.formatDate(item.date.time, ORIM.O0000(byteArrayOf(), 176))
        val weekLabel = DateUtils.getWeekdayLabel(item.date.time)
        binding.title.text = "$label $weekLabel"

        WeatherIconBindingAdapter.setWeatherIcon(binding.icon, item.city)
        // High and low are joined by the decoded separator, so 28 and 19 give "28", then the
        // separator, then "19".
        binding.subtitle.text =
            item.tempHigh.toString() + StringDecoder.decode(byteArrayOf(), 225) + item.tempLow.toString() + ""

        // Each branch sets the background and both text colours, so a recycled holder never keeps
        // the other style.
        if (holder.adapterPosition == selectedPosition) {
            binding.root.background = ResourceUtils.getDrawable(R.drawable.s1x)
            binding.title.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), 50)))
            binding.subtitle.setTextColor(Color.WHITE)
        } else {
            binding.root.background = ResourceUtils.getDrawable(R.drawable.bw_)
            binding.title.setTextColor(Color.parseColor(ORIM.O0000(byteArrayOf(), 92)))
            binding.subtitle.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), 242)))
        }
    }
}
