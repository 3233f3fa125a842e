/*
 * Resolves a color resource to an int, using the theme-aware lookup from API 23 (M) onward and the
 * themeless call below it.
 */
package app.util

import android.app.Activity
import android.os.Build
import androidx.annotation.ColorRes
import androidx.fragment.app.Fragment

fun Activity.getColor3(@ColorRes colorRes:Int): Int {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) return resources.getColor(
        colorRes,
        getTheme()
    )
    return resources.getColor(colorRes)
}

fun Fragment.getColor2(@ColorRes colorRes:Int): Int {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) return resources.getColor(
        colorRes,
        activity?.getTheme()
    )
    return resources.getColor(colorRes)
}
