/*
 * Serves an ad request from the local ad cache and falls back to another loader when the cache
 * yields nothing usable. load runs loadFromCache on the cache pool. A non-empty result is applied
 * to the request as coming from cache. Otherwise PrimaryCacheStrategy.loadOrFallback is called
 * with a FallbackLoader for the same request.
 */
package com.kwad.components.core.cache;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.kwad.components.core.request.model.AdRequestModel;
import com.kwad.sdk.core.config.ConfigManager2;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.threads.GlobalThreadPools;
import com.kwad.sdk.utils.TaskRunnable;
import com.zc.dc.ORIM;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import com.zc.dc.StringDecoder;

public final class NetworkCacheStrategy implements CacheStrategy {

    /**
     * Queries DataCache by position string, passing the current time in seconds and the config's
     * cache size. It optionally drops entries already held in memory, sorts the rest best first
     * and merges at most getAdNum of them. For example, five records and an ad count of 2 merge
     * the top two. Returns null when DataCache is absent or nothing remains.
     */
    @Nullable
    @WorkerThread
    public static AdResultData loadFromCache(AdRequestModel request) {
        DataCache dataCache = DataCache.getInstance();

        if (dataCache == null) return null;

        int requestSize = request.getAdNum();
        String posId = String.valueOf(request.getPosId());
        CacheConfig config = CacheConfig.get(request.getPosId());
        long seconds = System.currentTimeMillis() / 1000;
        List<CacheEntry> entries = dataCache.queryRecords(
                posId,
                seconds,
                config.getCacheSize()
        );

        if (ConfigManager2.isCacheDedupEnabled()) {
            // 移除在内存中已经缓存的对象
            removeContained(entries);
        }
        if (entries != null && entries.size() > 0) {
            Collections.sort(entries);
            // 取requestSize个
            List<CacheEntry> items = entries.subList(0, Math.min(entries.size(), requestSize));
            return CacheEntry.mergeToResult(items);
        }

        return null;
    }

    /**
     * Removes through the iterator, in place, so the list that DataCache returns must support
     * removal.
     */
    private static void removeContained(List<CacheEntry> entries) {
        if (entries == null) {
            return;
        }
        Iterator<CacheEntry> iterator = entries.iterator();
        while (iterator.hasNext()) {
            CacheEntry entry = iterator.next();
            if (CacheRegistry.getInstance().contains(entry)) {
                Logger2.d(ORIM.decode(new byte[]{}, 58), StringDecoder.decode(new byte[]{}, 20) + entry.getTemplateId());
                iterator.remove();
            }
        }
    }

    @Override
    public final void load(AdRequestModel request) {
        GlobalThreadPools.getCachePool().submit(new TaskRunnable() {
            @Override
            public final void doTask() {
                AdResultData result = loadFromCache(request);
                // An empty merged result is treated the same as no result and goes to the fallback
                // path.
                if (result != null && !result.isAdResultDataEmpty()) {
                    AdRequestModel.applyResult(request, result, true);
                } else {
                    PrimaryCacheStrategy.loadOrFallback(request, new FallbackLoader(request));
                }
            }
        });
    }

    @Override
    public final String getName() {
        return ORIM.decode(new byte[]{}, 148);
    }
}
