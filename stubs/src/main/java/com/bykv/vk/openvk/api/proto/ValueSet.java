package com.bykv.vk.openvk.api.proto;

import android.util.SparseArray;

/** Stand-in for Pangle's bridge value set (not served): values under int keys, read typed. */
public class ValueSet {
    private final SparseArray<Object> values;

    public ValueSet(SparseArray<Object> values) {
        this.values = values;
    }

    public SparseArray<Object> sparseArray() {
        return values;
    }

    public <T> T objectValue(int key, Class<T> type) {
        Object value = values.get(key);
        return type.isInstance(value) ? type.cast(value) : null;
    }

    public String stringValue(int key) {
        return objectValue(key, String.class);
    }

    public int intValue(int key) {
        Integer value = objectValue(key, Integer.class);
        return value == null ? 0 : value;
    }
}
