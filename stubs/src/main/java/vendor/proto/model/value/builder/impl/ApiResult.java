package vendor.proto.model.value.builder.impl;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;

/** Stand-in for Pangle's bridge value-set builder (not served; the code names it ApiResult). */
public final class ApiResult {
    private final SparseArray<Object> values;

    private ApiResult(SparseArray<Object> values) {
        this.values = values;
    }

    public static ApiResult create() {
        return new ApiResult(new SparseArray<>());
    }

    public static ApiResult from(SparseArray<Object> values) {
        return new ApiResult(values == null ? new SparseArray<>() : values.clone());
    }

    public ApiResult putBoolean(int key, boolean value) {
        values.put(key, value);
        return this;
    }

    public ApiResult putInt(int key, int value) {
        values.put(key, value);
        return this;
    }

    public ApiResult putObject(int key, Object value) {
        values.put(key, value);
        return this;
    }

    public ValueSet build() {
        return new ValueSet(values);
    }
}
