/*
 * Answers lookups over the token list by name and kind.
 */
package app.net.session

/** The remote ad config: its tokens, each of a kind (0 header, 1 host, 2 path) named in the token's type. */
class TextItemList(val items: List<AuthToken> = emptyList()) {
    /**
     * The kind is compared as text, so kind 1 matches only a type of exactly "1", and the first
     * match in list order wins.
     */
    fun findItem(name: String, kind: Int): AuthToken? =
        items.firstOrNull { it.name == name && it.type == kind.toString() }

    fun hasTypeAt(name: String, kind: Int): Boolean = findItem(name, kind) != null

    // How a slot of the given type is rendered: as it comes (none), by a drawn template (default) or by any renderer.
    fun isNoneType(type: String): Boolean = type == "0"

    fun isDefaultType(type: String): Boolean = type == "1"

    fun isWildcardType(type: String): Boolean = type == "2"

    /**
     * Membership is by AuthToken's equals.
     */
    fun isTypeAllowed(token: AuthToken): Boolean = token in items
}
