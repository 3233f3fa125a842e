/*
 * Binds each DailyForecast into a row whose primary text is the weekday followed by the formatted
 * date. Its secondary text shows the AQI on a background chosen by the level index that
 * WeatherInfo gives for that value.
 */
package app.weather.daily

import app.base.util.ResourceUtils
import app.binding.mapper.DateUtils
import app.weather.bindings.detail.DetailLayoutBinding
import app.weather.forecast.DailyForecast
import app.weather.info.WeatherInfo
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.pineapple.weather.R
import com.zc.dc.ORIM
import ui.adapter.module.BaseBindingAdapter

class DailyForecastAdapter : BaseBindingAdapter<DailyForecast, BaseDataBindingHolder<DetailLayoutBinding>>(
    R.layout.jbu) {

    override fun convert(holder: BaseDataBindingHolder<DetailLayoutBinding>, item: DailyForecast) {
        val binding = holder.dataBinding ?: return
        val date = item.date

        val weekLabel = DateUtils.getWeekdayLabel(date.time)
        val label = DateUtils.formatDate(date.time, ORIM.O0000(byteArrayOf(), 206))
        val text = "$weekLabel $label"
        binding.primaryText.text = text

        val aqi = item.aqi
        // Index 0 and index 1 each get their own drawable; any other index, such as 2 or -1, gets
        // f5k.
        val color = WeatherInfo.getLevelIndex(aqi).let {
            when (it) {
                0 -> R.drawable.w4u
                1 -> R.drawable.h03
                else -> R.drawable.f5k
            }
        }
        binding.secondaryText.text = aqi.toString()
        binding.secondaryText.background = ResourceUtils.getDrawable(color)
    }

}
