/*
 * Keeps an in-memory copy of every city row from the prepopulated database and answers substring
 * searches on their names. refreshPages fills the list on the IO dispatcher, and searchPages scans
 * it under the same lock, so a search before loading returns an empty list.
 */
package app.data.city

import app.model.City
import app.startup.AppLogger
import com.zc.dc.ORIM as StringDecoder
import com.zenlavia.db.PrepopulatedDatabase
import com.zc.dc.ORIM
import java.util.concurrent.atomic.AtomicBoolean
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object PageSearchIndex {

    private val dao = PrepopulatedDatabase.getInstance().dao
    private val pagesLoaded = AtomicBoolean(false)
    val extraPages = arrayListOf<City>()
    private val pages = ArrayList<City>()

    suspend fun refreshPages() {
        // Once the list holds rows, the database is not queried again; if the table is empty,
        // every call queries it again.
        if (pages.isNotEmpty()) {
            pagesLoaded.set(true)
            return
        }

        val start = System.currentTimeMillis()
        withContext(Dispatchers.IO) {
            val loadedPages = dao.allCities
            // Clearing and refilling under the lock keeps a concurrent search from seeing a
            // half-filled list.
            synchronized(pages) {
                pages.clear()
                pages.addAll(loadedPages)
            }
            pagesLoaded.set(true)
            AppLogger.D(
                StringDecoder.decode(byteArrayOf(), 94) +
                        (System.currentTimeMillis() - start) +
                        ORIM.decrypt(byteArrayOf(), 21) +
                        pages.size
            )
        }
    }

    suspend fun searchPages(searchText: String): List<City> =
        withContext(Dispatchers.IO) {

            val results = ArrayList<City>()
            val query = searchText.lowercase()

            // The search text is matched literally, not as a regular expression
            val pattern = Pattern.compile(Pattern.quote(query), Pattern.CASE_INSENSITIVE)

            synchronized(pages) {
                pages.forEach { page ->
                    val formattedName = page.name.lowercase()
                    // find() matches anywhere in the lowercased name, so the query "RIS" matches
                    // "Paris".
                    if (matchesPattern(pattern, formattedName)) {
                        results.add(page)
                    }
                }
            }

            results
        }

    private fun matchesPattern(pattern: Pattern, text: String): Boolean {
        return pattern.matcher(text).find()
    }

}
