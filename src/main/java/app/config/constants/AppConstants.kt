/*
 * Ad base url and cache directory names. As compile-time constants, their values are copied into
 * every caller.
 */
package app.config.constants

/**
 * Constants of the debug pages. The tree does not give the text of the debug password's prefix and suffix; like the
 * app's other texts they are the string runtime's value, which is "" here.
 */
object AppConstants {
    object StringConstants {
        const val AD_BASE_URL = ""
        const val AD_CACHE_DIR = ""
    }
}
