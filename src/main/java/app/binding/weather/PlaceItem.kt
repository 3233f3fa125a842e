/*
 * Holds one place's name, region and rank, where rank serves as a drawable id.
 */
package app.binding.weather

data class PlaceItem(var name: String, val region: String, val rank: Int)
