/*
 * Keeps per-key lists of BannerAd objects and decides which ad or ad source a caller gets for an
 * AuthToken. acquireReady first asks AdManager2 for a ready parameter and wraps it in a new
 * BannerAd. It falls back to the highest-maxCount non-video cached entry when the token's type
 * passes RequestHelper.isAllowedUrl. Counting through countAvailable and isLoadable adds
 * AdManager2 readiness to the cached list size after evicting entries, so even a count can close
 * ads. fetchItem and getAvailableItems turn tokens from SdkConfig's current configuration into
 * ManagedChannel sources, skipping tokens that already count as loadable.
 */
package app.ads.cache

import com.zc.dc.ORIM
import kotlin.jvm.JvmStatic
import app.ads.banner2.BannerAd
import app.bridge.ui.RequestHelper
import ad.model.AdSource
import app.ads.loader.SdkConfig
import app.settings2.Settings2
import app.net.session.AuthToken
import app.net.session.Connection
import app.net.session.TextItemList
import app.log.AppLogger
import com.zc.dc.ORIM as StringDecoder
import ad.manager.AdManager2

/**
 * The constructor is internal, so code outside the module reaches the shared instance only through
 * getInstance.
 */
class ReadyAdCache internal constructor() {
    
    /**
     * Lookups driven by a token use token.value as the key, and a list stays in the map even after
     * removals or eviction empty it.
     */
    private val entriesByKey = mutableMapOf<String, MutableList<BannerAd>>()
    
    fun addEntry(key: String, ad: BannerAd) {
        AppLogger.log(Settings2,
            StringDecoder.decode(byteArrayOf(), 228),
            ORIM.decrypt(byteArrayOf(), 176) + key)
        // getOrPut creates the list on the first ad for a key, and adding the same ad twice stores
        // it twice.
        entriesByKey.getOrPut(key) { mutableListOf() }.add(ad)
    }
    
    fun removeEntry(key: String, ad: BannerAd) {
        // Only the first equal occurrence is dropped, and an unknown key does nothing.
        entriesByKey[key]?.remove(ad)
    }
    
    fun acquireReady(token: AuthToken): BannerAd? {
        val slotConfig = AdManager2.getInstance()
            .getReadyParam(token.name)
        
        AppLogger.log(Settings2,
            StringDecoder.decode(byteArrayOf(), 184),
            buildString {
                append(StringDecoder.decode(byteArrayOf(), 83))
                append(slotConfig?.slot)
                append(StringDecoder.decode(byteArrayOf(), 167))
                append(slotConfig?.key)
                append(ORIM.decrypt(byteArrayOf(), 120))
                append(slotConfig?.version)
            })
        
        // A ready parameter from AdManager2 always wins: it is wrapped in a new BannerAd and the
        // cache is not consulted.
        var cachedEntry = slotConfig?.let {
            BannerAd(token, it)
        }
        
        if (cachedEntry == null && RequestHelper.isAllowedUrl(token.type)) {
            // The picked entry is returned but stays in the cache, so later calls may return the
            // same ad again.
            cachedEntry = pickBest(token.value)
        }
        
        AppLogger.log(Settings2,
            ORIM.decrypt(byteArrayOf(), 154),
            buildString {
                append(ORIM.decrypt(byteArrayOf(), 218))
                append(cachedEntry?.config?.slot)
                append(StringDecoder.decode(byteArrayOf(), 202))
                append(cachedEntry?.config?.key)
                append(ORIM.decrypt(byteArrayOf(), 191))
                append(cachedEntry?.config?.version)
            })
        
        return cachedEntry
    }
    
    /**
     * Returns null for an unknown key, otherwise a new list without video ads so callers cannot
     * change the stored one. A known key whose entries are all video ads or gone gives an empty
     * list, not null.
     */
    fun getValidEntries(key: String): List<BannerAd>? =
        entriesByKey[key]
            ?.filterNot { it.isVideoAd() }
            ?.toCollection(mutableListOf())
    
    private fun evictExpired(key: String) {
        entriesByKey[key]
            ?.takeIf { it.isNotEmpty() }
            ?.let { entries ->
                val iterator = entries.iterator()
                // Removal goes through the iterator so the list can shrink while it is walked, and
                // removing through the list itself would raise ConcurrentModificationException.
                while (iterator.hasNext()) {
                    val entry = iterator.next()
                    if (entry.isReady2()) {
                        AppLogger.log(Settings2,
                            StringDecoder.decode(byteArrayOf(), 78),
                            ORIM.decrypt(byteArrayOf(), 50) + key +
                                StringDecoder.decode(byteArrayOf(), 192) + entry.maxCount)
                        // Each entry for which isReady2() is true is closed before it leaves the
                        // list.
                        entry.close()
                        iterator.remove()
                    }
                }
            }
    }
    
    /**
     * maxByOrNull keeps the first of equal maxima, so counts 3, 5, 5 give the first entry with 5,
     * and no entries gives null.
     */
    private fun pickBest(key: String): BannerAd? =
        getValidEntries(key)?.maxByOrNull { it.maxCount }
    
    fun isLoadable(token: AuthToken): Boolean =
        countAvailable(token) > 0
    
    /**
     * Example: AdManager2 reports ready and the key holds two non-video entries after eviction, so
     * the result is 1 + 2 = 3.
     */
    fun countAvailable(token: AuthToken): Int {
        val readyCount = readyScore(token)
        val validEntries = countCached(token)
        
        AppLogger.log(Settings2,
            ORIM.decrypt(byteArrayOf(), 117),
            buildString {
                append(ORIM.decrypt(byteArrayOf(), 173))
                append(readyCount)
                append(StringDecoder.decode(byteArrayOf(), 91))
                append(validEntries)
            })
        
        return readyCount + validEntries
    }
    
    /**
     * Contributes at most 1, however many ads AdManager2 may hold for the name.
     */
    private fun readyScore(token: AuthToken): Int =
        if (AdManager2.getInstance().isADReady(token.name)) 1 else 0
    
    private fun countCached(token: AuthToken): Int {
        // Evicting first keeps entries for which isReady2() is true out of the total, and closes
        // them as a side effect.
        evictExpired(token.value)
        return getValidEntries(token.value)?.size ?: 0
    }
    
    // A token that already has something loadable is not handed out again.
    private fun isUsable(token: AuthToken): Boolean =
        when {
            // The cache switch is checked first, so with it off no token is usable whatever the
            // configured lists contain.
            !SdkConfig.getInstance()
                .isCacheEnabled -> {
                AppLogger.log(Settings2,
                    ORIM.decrypt(byteArrayOf(), 199),
                    StringDecoder.decode(byteArrayOf(), 81) + token.value)
                false
            }
            
            // Calling isLoadable here also runs eviction for token.value.
            isLoadable(token) -> {
                AppLogger.log(Settings2,
                    StringDecoder.decode(byteArrayOf(), 93),
                    StringDecoder.decode(byteArrayOf(), 120) + token.value)
                false
            }
            
            else -> SdkConfig.getInstance().headers
                .contains(token.name) ||
                SdkConfig.getInstance().hosts
                    .contains(token.type) ||
                SdkConfig.getInstance().paths
                    .contains(token.value)
        }
    
    fun fetchItem(key: String): AdSource? {
        val textItems = SdkConfig.getInstance()
            .currentConfig()
        
        if (textItems == null) {
            AppLogger.log(Settings2,
                ORIM.decrypt(byteArrayOf(), 19),
                ORIM.decrypt(byteArrayOf(), 63))
            return null
        }
        
        // The key is looked up as kind 2, the kind that collectByKind pairs with the path list.
        val token = textItems.findItem(key, 2)
        if (token == null) {
            AppLogger.log(Settings2,
                StringDecoder.decode(byteArrayOf(), 205),
                StringDecoder.decode(byteArrayOf(), 143) + key)
            return null
        }
        
        if (!isUsable(token)) {
            AppLogger.log(Settings2,
                StringDecoder.decode(byteArrayOf(), 146),
                ORIM.decrypt(byteArrayOf(), 46) + key)
            return null
        }
        
        // The source pairs a Connection built from the token's name with the token itself.
        return ManagedChannel(Connection(token.name), token)
    }
    
    fun getAvailableItems(): List<AdSource>? {
        // Without the verbose flag no list is built, even when a configuration exists.
        if (!SdkConfig.getInstance()
                .isVerbose
        ) {
            AppLogger.log(Settings2,
                ORIM.decrypt(byteArrayOf(), 142),
                ORIM.decrypt(byteArrayOf(), 253))
            return null
        }
        
        val textItems = SdkConfig.getInstance()
            .currentConfig()
        if (textItems == null) {
            AppLogger.log(Settings2,
                StringDecoder.decode(byteArrayOf(), 254),
                ORIM.decrypt(byteArrayOf(), 23))
            return null
        }
        
        return buildItems(textItems)
    }
    
    private fun buildItems(textItems: TextItemList): List<AdSource>? {
        // LinkedHashSet drops tokens that equal one already collected by another kind and keeps
        // first-seen order: headers, then hosts, then paths.
        val unique = LinkedHashSet<AuthToken>()
        
        collectByKind(textItems, 0)?.let { unique.addAll(it) }
        collectByKind(textItems, 1)?.let { unique.addAll(it) }
        collectByKind(textItems, 2)?.let { unique.addAll(it) }
        
        // Null only when no kind produced a token. If every token is loadable, the result is an
        // empty list instead.
        if (unique.isEmpty()) return null
        
        return unique.filter { !isLoadable(it) }
            .map { ManagedChannel(Connection(it.name), it) }
            .toMutableList()
    }
    
    // Kind 1 reads the host list, kind 2 the path list, anything else the header list.
    private fun collectByKind(textItems: TextItemList, kind: Int): List<AuthToken>? {
        val names = when (kind) {
            0 -> SdkConfig.getInstance().headers
            1 -> SdkConfig.getInstance().hosts
            2 -> SdkConfig.getInstance().paths
            else -> SdkConfig.getInstance().headers
        }
        
        // An empty name list gives null, which buildItems skips, and names that findItem cannot
        // resolve are dropped by mapNotNull.
        if (names.isEmpty()) return null
        
        return names.mapNotNull { name ->
            textItems.findItem(name, kind)
        }.toMutableList()
    }
    
    companion object {
        
        /**
         * The default lazy mode is synchronized, so concurrent first calls still create a single
         * instance.
         */
        private val instanceLazy = lazy { ReadyAdCache() }
        
        @JvmStatic
        fun getInstance(): ReadyAdCache =
            instanceLazy.value
        
        @JvmField
        val logTag = ORIM.decrypt(byteArrayOf(), 225)
    }
    
}
