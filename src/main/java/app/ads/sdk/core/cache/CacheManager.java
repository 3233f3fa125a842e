/*
 * Process-wide singleton that keeps ids in memory in the order they arrive. Null ids are ignored,
 * and the synchronized list lets several threads add at once.
 */
package app.ads.sdk.core.cache;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Keeps the ids of the ad-test events recorded in this process. */
public final class CacheManager {
    private static final CacheManager INSTANCE = new CacheManager();

    private final List<String> savedEvents = Collections.synchronizedList(new ArrayList<>());

    private CacheManager() {
    }

    public static CacheManager getInstance() {
        return INSTANCE;
    }

    public void saveEvent(String recordId) {
        if (recordId != null) {
            savedEvents.add(recordId);
        }
    }
}
