package app.ui.list

/**
 * Identity mapper — returns each entry unchanged.
 */
object IdentityMapper : (String) -> CharSequence {
    override fun invoke(entry: String): CharSequence = entry
}
