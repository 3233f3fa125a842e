/*
 * Supplies MapProvider callers with one fixed, class-keyed table, built once in the static
 * initializer. ToggleCallback maps to a SparseArray holding a single ExitServiceImpl at index 0.
 */
package com.app.bridge2;

import android.util.SparseArray;

import java.util.HashMap;

import sdk.core.base.common.router.MapProvider;
import sdk.core.base.common.plugin.api.ToggleCallback;

public final class ServiceRegistry implements MapProvider {
    private static final HashMap<Class, SparseArray<Object>> serviceMap;

    static {
        serviceMap = new HashMap<>();
        SparseArray<Object> sparseArray = new SparseArray<>();
        sparseArray.put(0, new app.service.ExitServiceImpl());
        serviceMap.put(ToggleCallback.class, sparseArray);
    }

    /**
     * Returns the shared static map itself, so any change a caller makes is seen by every later
     * caller.
     */
    @Override
    public HashMap<Class, SparseArray<Object>> getMap() {
        return serviceMap;
    }
}
