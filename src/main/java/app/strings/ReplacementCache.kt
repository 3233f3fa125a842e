/*
 * Keeps a keyword-to-replacement map in a lazily created singleton and answers lookups by
 * substring match. addMapping fills the map under the instance lock. replaceKeywords scans the map
 * and hands the value it finds, or an empty string, to the callback. Parsed key/value entries go
 * into the shared ExpiringCache, not this map.
 */
package app.strings

import app.base.common.core.support.log.Logger2 as LogFactory
import app.cache.memory2.ExpiringCache
import com.zc.dc.ORIM as StringDecoder
import com.zc.dc.ORIM

public class ReplacementCache {
    private val replacements = HashMap<String, String>()

    // Splits the input into key/value entries and stores every valid pair in the cache.
    private fun parseEntries(input: String?) {
        input?.takeIf { it.isNotEmpty() }?.run {
            split(*arrayOf<String>())
        }?.forEach {
            it.split(ORIM.decrypt(byteArrayOf(), 76)).let { entry ->
                if (entry.size == 2) {
                    ExpiringCache.get().put(entry[0], entry[1])
                    createHelper().notice("${StringDecoder.decode(byteArrayOf(), 129)}${entry}")
                } else {
                    createHelper().notice("${ORIM.decrypt(byteArrayOf(), 21)}$entry]")
                }
            }
        }
    }

    public fun replaceKeywords(input: String, countryId: String?, callback: (String) -> Unit) {
        var replacement: String? = null
        // The first key found in HashMap iteration order wins, so with overlapping keys such as
        // "ab" and "abc", which one is used is not fixed.
        for (key in replacements.keys) {
            if (input.contains(key)) {
                replacement = replacements[key]
                break
            }
        }
        // An empty mapped value counts as no match.
        if (!replacement.isNullOrEmpty()) {
            parseEntries(countryId)
            createHelper().notice("$input${ORIM.decrypt(byteArrayOf(), 244)}$replacement")
            replacement?.let { callback(it) }
        } else {
            createHelper().warnMsg("$input${ORIM.decrypt(byteArrayOf(), 134)}")
            callback("")
        }
    }

    @Synchronized
    fun addMapping(key: String, value: String): ReplacementCache {
        replacements[key] = value
        createHelper().notice("${ORIM.decrypt(byteArrayOf(), 210)}$replacements")
        // This returns the singleton, not this, so chaining from a separately constructed instance
        // continues on the shared one.
        return getInstance()
    }

    public companion object InstanceHolder {
        private val instanceLazy: Lazy<ReplacementCache> =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ReplacementCache() }

        public fun getInstance(): ReplacementCache = instanceLazy.value

        private fun createHelper(): LogFactory.TaggedLogger {
            return LogFactory.getLogger(ORIM.decrypt(byteArrayOf(), 144))
        }
    }
}
