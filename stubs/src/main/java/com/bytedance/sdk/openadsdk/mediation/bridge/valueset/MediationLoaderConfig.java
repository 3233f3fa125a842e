package com.bytedance.sdk.openadsdk.mediation.bridge.valueset;

import com.bykv.vk.openvk.api.proto.ValueSet;

/** Stand-in for Pangle mediation's loader settings (not served): the loader class is named under key 8010. */
public final class MediationLoaderConfig {
    private final ValueSet values;

    private MediationLoaderConfig(ValueSet values) {
        this.values = values;
    }

    public static MediationLoaderConfig create(ValueSet values) {
        return new MediationLoaderConfig(values);
    }

    public String getClassName() {
        return values == null ? null : values.stringValue(8010);
    }
}
