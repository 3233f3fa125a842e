/*
 * Property syntax over ThemeColors; each read asks it again with this context, so nothing is
 * cached.
 */
package app.network

import android.content.Context

/** The theme's primary and accent colours of a context (see [ThemeColors]). */
val Context.themePrimary: Int
    get() = ThemeColors.getPrimaryColor(this)

val Context.themeAccent: Int
    get() = ThemeColors.getAccentColor(this)
