/*
 * A consumer that receives two values, of independent types, in one call.
 */
package app.cache2

/** Takes two values at once (an event and its detail, a view and its parts). */
interface EventConsumer<A, B> {
    fun accept(first: A, second: B)
}
