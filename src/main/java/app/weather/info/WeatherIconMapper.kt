/*
 * Maps a weather icon code string to a drawable resource id. getIconRes only forwards to
 * mapIconRes, so both give the same result, and @JvmStatic exposes both as static methods to Java
 * callers. Keys are decoded at call time, and any code that matches no key falls back to the pc3
 * drawable.
 */
package app.weather.info

import androidx.annotation.DrawableRes
import com.pineapple.weather.R
import com.zc.dc.ORIM
import kotlin.jvm.JvmStatic
import com.zc.dc.ORIM as StringDecoder

object WeatherIconMapper {

    @DrawableRes
    @JvmStatic
    fun getIconRes(icon: String): Int {
        return mapIconRes(icon)
    }

    @DrawableRes
    @JvmStatic
    fun mapIconRes(icon: String): Int {
        // Branches are compared in order with equals and the first match wins, so a later key
        // equal to an earlier one is never reached; several codes share the vku and pc3 drawables.
        return when (icon) {
            ORIM.decrypt(byteArrayOf(), 99) -> R.drawable.pw_
            StringDecoder.decode(byteArrayOf(), 233) -> R.drawable.c0u
            ORIM.decrypt(byteArrayOf(), 84) -> R.drawable.wpp
            ORIM.decrypt(byteArrayOf(), 231) -> R.drawable.vjh
            StringDecoder.decode(byteArrayOf(), 183) -> R.drawable.c30
            StringDecoder.decode(byteArrayOf(), 122) -> R.drawable.rdj
            StringDecoder.decode(byteArrayOf(), 121) -> R.drawable.dv8
            ORIM.decrypt(byteArrayOf(), 108) -> R.drawable.vku
            ORIM.decrypt(byteArrayOf(), 112) -> R.drawable.vku
            ORIM.decrypt(byteArrayOf(), 83) -> R.drawable.y2d
            StringDecoder.decode(byteArrayOf(), 83) -> R.drawable.go7
            ORIM.decrypt(byteArrayOf(), 251) -> R.drawable.opu
            StringDecoder.decode(byteArrayOf(), 226) -> R.drawable.pc3
            ORIM.decrypt(byteArrayOf(), 225) -> R.drawable.op_
            StringDecoder.decode(byteArrayOf(), 225) -> R.drawable.gqe
            ORIM.decrypt(byteArrayOf(), 183) -> R.drawable.pc3
            StringDecoder.decode(byteArrayOf(), 142) -> R.drawable.zn5
            StringDecoder.decode(byteArrayOf(), 144) -> R.drawable.d1v
            ORIM.decrypt(byteArrayOf(), 203) -> R.drawable.kso
            StringDecoder.decode(byteArrayOf(), 28) -> R.drawable.vtt
            else -> R.drawable.pc3
        }
    }
}
