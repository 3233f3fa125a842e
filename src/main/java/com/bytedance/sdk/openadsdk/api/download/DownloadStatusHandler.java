package com.bytedance.sdk.openadsdk.api.download;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bykv.vk.openvk.api.proto.EventListener;
import com.bykv.vk.openvk.api.proto.Result;
import com.bytedance.sdk.openadsdk.api.ApiHandler;
import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.download.api.download.DownloadStatusChangeListener;
import com.ss.android.download.api.model.DownloadShortInfo;

import java.util.function.Function;

import vendor.proto.model.value.builder.impl.AdListener;
import vendor.proto.model.value.builder.impl.ApiResult;

public class DownloadStatusHandler extends ApiHandler implements DownloadStatusChangeListener {
    public DownloadStatusHandler(Function<SparseArray<Object>, Object> callback) {
        this.callback = callback;
    }

    public DownloadStatusHandler(EventListener eventListener) {
        this.eventListener = eventListener;
    }

    @Override
    public void onIdle() {
        // The callback has no arguments, so no payload is built and the one-argument dispatch
        // overload is used.
        dispatch(223600);
    }

    @Override
    public void onDownloadActive(DownloadShortInfo downloadShortInfo, int i) {
        Result result = null;
        if (!shouldSkipPayload()) {
            // The short info is wrapped under key 223607 and the int argument goes under key
            // 223608. onDownloadPaused uses the same two keys, so a receiver tells the two apart
            // only by event code, 223602 versus 223603.
            result = AdListener.create().setValues(ApiResult.create()
                            .putObject(223607, new DownloadInfoParam(downloadShortInfo))
                            .putInt(223608, i)
                            .build())
                    .build();
        }
        dispatch(223602, result);
    }

    @Override
    public void onDownloadPaused(DownloadShortInfo downloadShortInfo, int i) {
        Result result = null;
        if (!shouldSkipPayload()) {
            result = AdListener.create().setValues(ApiResult.create()
                            .putObject(223607, new DownloadInfoParam(downloadShortInfo))
                            .putInt(223608, i)
                            .build())
                    .build();
        }
        dispatch(223603, result);
    }

    @Override
    public void onDownloadFailed(DownloadShortInfo downloadShortInfo) {
        Result result = null;
        if (!shouldSkipPayload()) {
            // Failed, finished and installed each carry only key 223607 and differ only by event
            // code: 223604, 223606 and 223605.
            result = AdListener.create().setValues(ApiResult.create()
                            .putObject(223607, new DownloadInfoParam(downloadShortInfo))
                            .build())
                    .build();
        }
        dispatch(223604, result);
    }

    @Override
    public void onDownloadFinished(DownloadShortInfo downloadShortInfo) {
        Result result = null;
        if (!shouldSkipPayload()) {
            result = AdListener.create().setValues(ApiResult.create()
                            .putObject(223607, new DownloadInfoParam(downloadShortInfo))
                            .build())
                    .build();
        }
        dispatch(223606, result);
    }

    @Override
    public void onInstalled(DownloadShortInfo downloadShortInfo) {
        Result result = null;
        if (!shouldSkipPayload()) {
            result = AdListener.create().setValues(ApiResult.create()
                            .putObject(223607, new DownloadInfoParam(downloadShortInfo))
                            .build())
                    .build();
        }
        dispatch(223605, result);
    }

    @Override
    public void onDownloadStart(@NonNull DownloadModel downloadModel, @Nullable DownloadController downloadController) {
        Result result = null;
        if (!shouldSkipPayload()) {
            // Start reuses keys 223201 and 223203, the same keys ItemClickHandler uses for model
            // and controller. The controller is marked nullable, so ControllerParam may wrap a
            // null value.
            result = AdListener.create().setValues(ApiResult.create()
                            .putObject(223201, new DownloadModelParam(downloadModel))
                            .putObject(223203, new ControllerParam(downloadController))
                            .build())
                    .build();
        }
        dispatch(223601, result);
    }
}
