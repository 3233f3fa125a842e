package com.bytedance.sdk.openadsdk.api.download;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.EventListener;
import com.bykv.vk.openvk.api.proto.Result;
import com.bytedance.sdk.openadsdk.api.ApiHandler;
import com.ss.android.download.api.config.OnItemClickListener;
import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadEventConfig;
import com.ss.android.download.api.download.DownloadModel;

import java.util.function.Function;

import vendor.proto.model.value.builder.impl.AdListener;
import vendor.proto.model.value.builder.impl.ApiResult;

public class ItemClickHandler extends ApiHandler implements OnItemClickListener {
    public ItemClickHandler(Function<SparseArray<Object>, Object> callback) {
        this.callback = callback;
    }

    public ItemClickHandler(EventListener eventListener) {
        this.eventListener = eventListener;
    }

    @Override
    public void onItemClick(DownloadModel downloadModel, DownloadEventConfig downloadEventConfig, DownloadController downloadController) {
        Result result = null;
        // When shouldSkipPayload() is true, no param objects are created and dispatch receives a
        // null result, but the click is still reported. Keys 223201 and 223203 match those in
        // DownloadStatusHandler.onDownloadStart, so a receiver reads model and controller the same
        // way from both events.
        if (!shouldSkipPayload()) {
            result = AdListener.create().setValues(ApiResult.create()
                            .putObject(223201, new DownloadModelParam(downloadModel))
                            .putObject(223202, new EventConfigParam(downloadEventConfig))
                            .putObject(223203, new ControllerParam(downloadController))
                            .build())
                    .build();
        }
        dispatch(223200, result);
    }
}
