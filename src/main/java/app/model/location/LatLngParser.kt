package app.model.location

import app.weather.geo.Coordinate

object LatLngParser {
    // Input is "lat,lng"; anything that does not split into two parts yields (-1, -1)
    fun parse(latLngStr: String): Coordinate {
        val latLng = Coordinate(-1.0, -1.0)
        val split = latLngStr.split(',')
        if (split.size != 2) {
            return latLng
        }
        latLng.latitude = split[0].toDouble()
        latLng.longitude = split[1].toDouble()
        return latLng
    }
}
