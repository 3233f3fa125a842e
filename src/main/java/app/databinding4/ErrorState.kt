/*
 * A single nested enum whose constants carry the codes 1 to 10 in declaration order, so each code
 * equals its ordinal plus one.
 */
package app.databinding4

/** The app's modes by the SDK's version code: [Code.FIRST] is code 1 and so on to [Code.TENTH], code 10. */
object ErrorState {
    enum class Code(val code: Int) {
        FIRST(1), SECOND(2), THIRD(3), FOURTH(4), FIFTH(5), SIXTH(6), SEVENTH(7), EIGHTH(8), NINTH(9), TENTH(10)
    }
}
