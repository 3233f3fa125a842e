/*
 * A functional interface mapping a T to an R; a Kotlin lambda converts to it.
 */
package app.cache2

/** Answers a value for a given item (for instance whether a token may be used). */
fun interface Listener<T, R> {
    fun onResult(item: T): R
}
