package com.bytedance.sdk.openadsdk.api;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.EventListener;
import com.bykv.vk.openvk.api.proto.Result;
import com.bykv.vk.openvk.api.proto.ValueSet;

import java.util.function.Function;

import vendor.proto.model.value.builder.impl.ApiResult;

/**
 * Stand-in for Pangle's base of the download-listener bridges (not served): each event goes to the host's
 * EventListener, or else to its callback function as values with the event id under -99999987.
 */
public class ApiHandler {
    protected Function<SparseArray<Object>, Object> callback;
    protected EventListener eventListener;

    protected boolean shouldSkipPayload() {
        return eventListener == null && callback == null;
    }

    protected ValueSet dispatch(int eventId) {
        return dispatch(eventId, null);
    }

    @SuppressWarnings("unchecked")
    protected ValueSet dispatch(int eventId, Result result) {
        if (eventListener != null) {
            return eventListener.onEvent(eventId, result);
        }
        if (callback == null) {
            return null;
        }
        SparseArray<Object> request = result == null ? new SparseArray<>() : result.values().sparseArray().clone();
        request.put(-99999987, eventId);
        Object answer = callback.apply(request);
        if (answer instanceof ValueSet) {
            return (ValueSet) answer;
        }
        return answer instanceof SparseArray ? ApiResult.from((SparseArray<Object>) answer).build() : null;
    }
}
