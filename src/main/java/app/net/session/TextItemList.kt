package app.net.session

/** The remote ad config: its tokens, each of a kind (0 header, 1 host, 2 path) named in the token's type. */
class TextItemList(val items: List<AuthToken> = emptyList()) {
    fun findItem(name: String, kind: Int): AuthToken? =
        items.firstOrNull { it.name == name && it.type == kind.toString() }

    fun hasTypeAt(name: String, kind: Int): Boolean = findItem(name, kind) != null
}
