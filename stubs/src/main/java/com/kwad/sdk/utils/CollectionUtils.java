package com.kwad.sdk.utils;

import java.util.Collection;

// Stand-in for the Kuaishou ad SDK's CollectionUtils: called members only.
public final class CollectionUtils {
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
