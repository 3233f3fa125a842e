package app.weather.model

/** A location the web page of LocationHelper hands back: district, city, "latitude,longitude" and its source. */
data class BdLocation(val district: String, val city: String, val point: String, val type: Int)
