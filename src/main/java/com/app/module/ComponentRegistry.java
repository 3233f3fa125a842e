/*
 * Supplies MapProvider callers with one fixed, class-keyed table, built once in the static
 * initializer. AppLifecycleListener maps to a SparseArray holding a single AdServiceImpl at index
 * 0.
 */
package com.app.module;

import android.util.SparseArray;

import java.util.HashMap;

import sdk.core.base.common.router.MapProvider;
import sdk.core.base.common.plugin.api.AppLifecycleListener;

public final class ComponentRegistry implements MapProvider {
    private static final HashMap<Class, SparseArray<Object>> componentMap;

    static {
        componentMap = new HashMap<>();
        SparseArray<Object> sparseArray = new SparseArray<>();
        sparseArray.put(0, new oooO0OO.oo00Oooo.O0000.service.AdServiceImpl());
        componentMap.put(AppLifecycleListener.class, sparseArray);
    }

    /**
     * Returns the shared static map itself rather than a new one, so callers all see the same
     * entries.
     */
    @Override
    public HashMap<Class, SparseArray<Object>> getMap() {
        return componentMap;
    }
}
