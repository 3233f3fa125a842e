/*
 * Supplies a lookup table from an interface class to a SparseArray of implementations keyed by
 * int, filled once in the static initializer with a single HubServiceAdapter stored under key 0
 * for AnalyticsCallback.
 */
package com.sdk.bridge;

import android.util.SparseArray;

import java.util.HashMap;

import sdk.core.base.common.router.MapProvider;
import sdk.core.base.common.plugin.api.AnalyticsCallback;
import analytics.bridge.HubServiceAdapter;

public final class ComponentRegistry implements MapProvider {
    private static final HashMap<Class, SparseArray<Object>> modules;

    static {
        HashMap<Class, SparseArray<Object>> m = new HashMap<>();
        modules = m;
        SparseArray<Object> hubModule = new SparseArray<>();
        hubModule.put(0, new HubServiceAdapter());
        m.put(AnalyticsCallback.class, hubModule);
    }

    @Override
    public HashMap<Class, SparseArray<Object>> getMap() {
        // Returns the single shared map itself, so any change a caller makes to it is seen by
        // every later caller.
        return modules;
    }
}
