package app.ui.list

/**
 * String formatter that returns its input unchanged as a CharSequence.
 */
object StringIdentityFormatter : (String) -> CharSequence {
    override operator fun invoke(value: String): CharSequence = value
}
