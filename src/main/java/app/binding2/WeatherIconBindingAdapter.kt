/*
 * Binds the weatherIcon attribute on an ImageView: the string is mapped to a drawable resource
 * through WeatherIconMapper, logged with a decoded prefix, then set as the image.
 */
package app.binding2

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import app.startup.AppLogger
import com.zc.dc.ORIM as StringDecoder
import app.weather.info.WeatherIconMapper
import com.zc.dc.ORIM

object WeatherIconBindingAdapter {
    @JvmStatic

    @BindingAdapter("weatherIcon")

    fun setWeatherIcon(imageView: ImageView, code: String?) {

        // A null value skips mapping, logging and the image update, so the ImageView keeps its
        // current image.
        code?.let {

            val iconRes = WeatherIconMapper.getIconRes(it)
            AppLogger.logInfo(ORIM.decode(byteArrayOf(), 203) + it)
            imageView.setImageResource(iconRes)

        }

    }
    @JvmStatic
    @BindingAdapter("weatherIcon")
    fun setWeatherIconByName(imageView: ImageView, iconName: String?) {
        iconName?.let {
            // Resolved with mapIconRes here, not the getIconRes call used in setWeatherIcon.
            val res = WeatherIconMapper.mapIconRes(it)
            AppLogger.logInfo(StringDecoder.decode(byteArrayOf(), 110) + it)
            imageView.setImageResource(res)
        }
    }
}
