/*
 * Single-method callback, so callers can pass a lambda that takes the success flag.
 */
package app.ads.bridge.model

/** Told whether the loader set up by [app.ads.bridge.LoaderParams] succeeded. */
fun interface ApiResult {
    fun onResult(success: Boolean)
}
