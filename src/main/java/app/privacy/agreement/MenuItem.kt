/*
 * Pairs a drawable resource id with a display label for one menu entry.
 */
package app.privacy.agreement

data class MenuItem(val iconRes: Int, val label: String)
