/*
 * Builds the body of a request to the mobile-ID endpoint, sending only its own signed fields
 * instead of the shared common parameters. Each getBody call makes a new request ID and timestamp,
 * hashes them with fixed app and version strings, and puts them into the mBodyParams it inherits.
 */
package com.kwad.sdk.mobileid.request;

import android.annotation.SuppressLint;

import com.kwad.sdk.ApiUrls;
import com.kwad.sdk.core.network.NetworkRequest2;
import com.kwad.sdk.utils.HashUtils;
import com.zc.dc.ORIM;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

import com.zc.dc.O0000;

import org.json.JSONObject;

public final class MobileIdRequest extends NetworkRequest2 {

    /**
     * Static, so it is shared by all instances and overwritten by each getBody call.
     */
    private static String requestId;

    private static String newRequestId() {
        // A random UUID with each occurrence of a constant substring removed.
        return UUID.randomUUID().toString().replace(O0000.O0000(new byte[]{}, 144), "");
    }

    @SuppressLint("SimpleDateFormat")
    private static String currentTimestamp() {
        Date date = new Date();
        // A new formatter is built on every call, so no formatter state is shared between threads.
        return new SimpleDateFormat(ORIM.O0000(new byte[]{}, 237)).format(date);
    }

    private static String appId() {
        return O0000.O0000(new byte[]{}, 10);
    }

    private static String sdkVersion() {
        return ORIM.O0000(new byte[]{}, 105);
    }

    private static String sign(String currentTimestamp, String requestId) {
        // The parts are joined in a fixed order before hashing, so changing the order or any part
        // gives a different signature.
        return HashUtils.hash(appId() + currentTimestamp + requestId + O0000.O0000(new byte[]{}, 249) + sdkVersion());
    }

    /**
     * 不添加公共请求参数
     */
    @Override
    public final void buildBaseBody() {
    }

    /**
     * 可以在此自定义参数
     */
    @Override
    public final JSONObject getBody() {
        try {
            // The ID is stored first so the signature and the body field carry the same value.
            requestId = newRequestId();
            String currentTimestamp = currentTimestamp();
            String sign = sign(currentTimestamp, requestId);
            putBody(ORIM.O0000(new byte[]{}, 115), currentTimestamp);
            putBody(O0000.O0000(new byte[]{}, 67), sign);
            putBody(ORIM.O0000(new byte[]{}, 149), requestId);
            putBody(ORIM.O0000(new byte[]{}, 126), appId());
            putBody(ORIM.O0000(new byte[]{}, 56), ORIM.O0000(new byte[]{}, 96));
        } catch (Throwable e) {
            // On failure the fields already put stay, and the partly filled body is still
            // returned.
            reportSdkCaughtException(e);
        }
        return mBodyParams;
    }

    /**
     * 请求的接口地址
     */
    @Override
    public final String getUrl() {
        return ApiUrls.getMobileIdUrl();
    }
}
