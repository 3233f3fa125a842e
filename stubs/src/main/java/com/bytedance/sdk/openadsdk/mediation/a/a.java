package com.bytedance.sdk.openadsdk.mediation.a;

import android.util.SparseArray;

import java.util.function.Function;

/**
 * Stand-in for Pangle mediation's bridge base (not served): a function over value arrays that hands the call
 * number (key -99999987) and the wanted return type (key -99999985) to applyFunction.
 */
public abstract class a implements Function<SparseArray<Object>, Object> {
    public abstract <T> T applyFunction(int type, SparseArray<Object> data, Class<T> returnType);

    @Override
    @SuppressWarnings("unchecked")
    public Object apply(SparseArray<Object> data) {
        Object type = data.get(-99999987);
        Object returnType = data.get(-99999985);
        return applyFunction(type instanceof Integer ? (Integer) type : 0, data,
                returnType instanceof Class ? (Class<Object>) returnType : Object.class);
    }

    public static <T> T objectValue(Object value, Class<T> type, T fallback) {
        return type.isInstance(value) ? type.cast(value) : fallback;
    }
}
