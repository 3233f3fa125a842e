package com.bytedance.sdk.openadsdk.api.download;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.EventListener;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.api.ApiHandler;
import com.ss.android.download.api.config.DownloadMarketInterceptor;

import java.util.Map;
import java.util.function.Function;

import vendor.proto.model.value.builder.impl.AdListener;
import vendor.proto.model.value.builder.impl.ApiResult;

public class MarketInterceptHandler extends ApiHandler implements DownloadMarketInterceptor {
    public MarketInterceptHandler(Function<SparseArray<Object>, Object> callback) {
        this.callback = callback;
    }

    public MarketInterceptHandler(EventListener eventListener) {
        this.eventListener = eventListener;
    }

    @Override
    public Map<String, Object> interceptObmMarket(Map<String, Object> map) {
        // Unlike the other handlers, this one builds its payload without a shouldSkipPayload()
        // check.
        ValueSet input = ApiResult.create()
                .putObject(223902, map)
                .build();
        ValueSet output = dispatch(223901, AdListener.create().setValues(input).build());
        if (output != null) {
            // Key 223902 is read back from the reply value set. A null reply makes the method
            // return null.
            return output.objectValue(223902, Map.class);
        }
        return null;
    }

}
