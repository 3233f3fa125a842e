/*
 * Holds a named place with province, city, district and coordinates; defaults give empty strings
 * and 0.0 for both coordinates.
 */
package app.weather.location

import com.zc.dc.ORIM as StringDecoder
import com.zc.dc.ORIM

data class GeoLocation(
    val name: String = "", 
    val province: String = "", 
    val city: String = "", 
    val district: String = "", 
    val latitude: Double = 0.0,
    val longitude: Double = 0.0
) {
    fun applyValue(value: Int) {}

    override fun toString(): String {
        // ORIM label segments alternate with all six values in declaration order.
        return StringDecoder.decode(byteArrayOf(), 158) + name + StringDecoder.decode(byteArrayOf(), 205) + province + StringDecoder.decode(byteArrayOf(), 150) + city + ORIM.decrypt(byteArrayOf(), 90) + district + ORIM.decrypt(byteArrayOf(), 2) + latitude + StringDecoder.decode(byteArrayOf(), 67) + longitude + ")"
    }
}
