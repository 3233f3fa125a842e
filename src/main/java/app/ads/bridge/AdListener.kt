/*
 * Single-method listener, so Kotlin callers can pass a lambda.
 */
package app.ads.bridge

/** Told when the ads module's state changes. */
fun interface AdListener {
    fun onAdStateChanged(ready: Boolean)
}
