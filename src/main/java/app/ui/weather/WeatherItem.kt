/*
 * One row of the weather list: a title and a drawable resource.
 */
package app.ui.weather

data class WeatherItem(
    val title: String,
    val iconRes: Int
)
