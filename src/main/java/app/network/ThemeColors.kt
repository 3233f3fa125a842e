package app.network

import android.content.Context
import android.util.TypedValue

/** The colours of the context's theme (primary and accent). */
val Context.themePrimary: Int
    get() = themeColor(androidx.appcompat.R.attr.colorPrimary)

val Context.themeAccent: Int
    get() = themeColor(androidx.appcompat.R.attr.colorAccent)

private fun Context.themeColor(attr: Int): Int =
    TypedValue().also { theme.resolveAttribute(attr, it, true) }.data
