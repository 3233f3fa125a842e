/*
 * Has no constants, so entries is empty and valueOf throws for every name.
 */
package core.business.feature.keyword.replace

/** Deep-link keywords (the first path segment) that open a page with parameters; the tree names none. */
enum class Keyword(val key: String) {
    ;
}
