package com.kwad.sdk.utils;

import java.util.Collection;

// Stand-in for the Kuaishou ad SDK's ListHelper: called members only.
public final class ListHelper {
    public static boolean isNotEmpty(Collection<?> collection) {
        return collection != null && !collection.isEmpty();
    }
}
