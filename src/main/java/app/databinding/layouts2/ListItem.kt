/*
 * Data for one grid cell; title is var so that it can be rewritten in place.
 */
package app.databinding.layouts2

data class ListItem(
    var title: String,
    val caption: String,
    val iconResId: Int
)
