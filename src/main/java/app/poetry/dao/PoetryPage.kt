/*
 * Holds one page of poems together with a count value.
 */
package app.poetry.dao

data class PoetryPage(
    val poems: List<PoetryEntity>,
    val count: Int
)
