/*
 * Adapts the download library's compliance-dialog callbacks into calls to the inherited dispatch
 * method, with one event code per callback. Each constructor stores either a function over a
 * SparseArray or an EventListener in an inherited field.
 */
package com.bytedance.sdk.openadsdk.api.download;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.EventListener;
import com.bykv.vk.openvk.api.proto.Result;
import com.bytedance.sdk.openadsdk.api.ApiHandler;
import com.ss.android.download.api.config.IDownloadButtonClickListener;

import java.util.function.Function;

import vendor.proto.model.value.builder.impl.AdListener;
import vendor.proto.model.value.builder.impl.ApiResult;

public class ComplianceDialogHandler extends ApiHandler implements IDownloadButtonClickListener {
    public ComplianceDialogHandler(Function<SparseArray<Object>, Object> callback) {
        this.callback = callback;
    }

    public ComplianceDialogHandler(EventListener eventListener) {
        this.eventListener = eventListener;
    }

    @Override
    public void handleComplianceDialog(boolean z) {
        Result result = null;
        // The boolean goes under key 223101 only when shouldSkipPayload() is false. Otherwise
        // dispatch still receives event 223100, but with a null result.
        if (!shouldSkipPayload()) {
            result = AdListener.create().setValues(ApiResult.create()
                    .putBoolean(223101, z)
                    .build()).build();
        }
        dispatch(223100, result);
    }

    @Override
    public void handleMarketFailedComplianceDialog() {
        dispatch(223110);
    }
}
