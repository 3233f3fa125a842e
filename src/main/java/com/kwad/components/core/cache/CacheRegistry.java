/*
 * Tracks which cached ads are currently held in memory, keyed by position id and template id, so
 * that cache reads can skip ads already in use. Holders are added and removed by their ad
 * template, while lookups come from stored CacheEntry rows. Values are weak references, so a
 * holder that has been garbage collected no longer counts as contained even though its key stays
 * in the map.
 */
package com.kwad.components.core.cache;

import androidx.annotation.NonNull;

import com.kwad.components.core.internal.api.AdTemplateHolder;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.zc.dc.ORIM;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentHashMap;

import com.zc.dc.StringDecoder;

public class CacheRegistry {
    private static volatile CacheRegistry instance;
    private ConcurrentHashMap<String, WeakReference<Object>> entries = new ConcurrentHashMap<>();

    /**
     * This key and buildEntryKey decode their separators separately; a stored entry matches an
     * added holder only when both decode to the same string.
     */
    private static String buildTemplateKey(AdTemplate adTemplate) {
        long posId = AdTemplateHelper.getPosId(adTemplate);
        long creativeId = AdTemplateHelper.getTemplateId(adTemplate);
        return posId + ORIM.decode(new byte[]{}, 114) + creativeId;
    }

    private static String buildEntryKey(CacheEntry entry) {
        String posId = entry.getPosId();
        String creativeId = entry.getTemplateId();
        return posId + ORIM.decode(new byte[]{}, 180) + creativeId;
    }

    @NonNull
    public static CacheRegistry getInstance() {
        if (instance == null) {
            synchronized (CacheRegistry.class) {
                if (instance == null) {
                    instance = new CacheRegistry();
                }
            }
        }
        return instance;
    }

    /**
     * True only when the key is present and its weak referent is still alive.
     */
    public final boolean contains(CacheEntry entry) {
        String key = buildEntryKey(entry);
        Logger2.d(StringDecoder.decode(new byte[]{}, 67), ORIM.decode(new byte[]{}, 76) + key);
        if (!entries.containsKey(key)) return false;

        WeakReference<Object> reference = entries.get(key);
        boolean contained = reference != null && reference.get() != null;
        if (contained) {
            Logger2.d(ORIM.decode(new byte[]{}, 127), ORIM.decode(new byte[]{}, 12) + reference.get());
        }
        return contained;
    }

    public final void add(Object holder) {
        // Anything other than an AdTemplateHolder is ignored; a later holder with the same key
        // replaces the earlier one.
        if (holder instanceof AdTemplateHolder) {
            String key = buildTemplateKey(((AdTemplateHolder) holder).getAdTemplate());
            entries.put(key, new WeakReference<>(holder));
        }
    }

    public final void remove(AdTemplate adTemplate) {
        // Removing a key that is not present has no effect.
        String key = buildTemplateKey(adTemplate);
        entries.remove(key);
    }

}
