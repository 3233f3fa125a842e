/*
 * Holds a mutable latitude and longitude pair, with a custom string form.
 */
package app.weather.geo

import com.zc.dc.ORIM

/**
 * 地理位置信息（经纬度）
 */
data class Coordinate(var latitude: Double, var longitude: Double) {
    override fun toString(): String = ORIM.decrypt(byteArrayOf(), 22) + latitude + ORIM.decrypt(byteArrayOf(), 23) + longitude + ")"
}
