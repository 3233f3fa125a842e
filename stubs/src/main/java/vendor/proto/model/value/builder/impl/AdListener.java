package vendor.proto.model.value.builder.impl;

import com.bykv.vk.openvk.api.proto.Result;
import com.bykv.vk.openvk.api.proto.ValueSet;

/** Stand-in for Pangle's bridge result builder (not served; the code names it AdListener). */
public final class AdListener {
    private ValueSet values = ApiResult.create().build();

    public static AdListener create() {
        return new AdListener();
    }

    public AdListener setValues(ValueSet values) {
        this.values = values;
        return this;
    }

    public Result build() {
        return new Result(values);
    }
}
