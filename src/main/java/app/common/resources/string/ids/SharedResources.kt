/*
 * Exposes the app-name string resource id as a field, so Java code reads it directly.
 */
package app.common.resources.string.ids

import com.pineapple.weather.R

/** String resources shared across the app's modules. */
object SharedResources {
    object StringIds {
        /** The app's label. */
        @JvmField
        val labelName: Int = R.string.app_name
    }
}
