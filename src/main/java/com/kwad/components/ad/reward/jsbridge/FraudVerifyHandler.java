/*
 * Records a fraud-verification result sent by the script onto the caller context. The JSON is
 * parsed into FraudVerifyData, and its fraud flag and code are written to the page's
 * fraudVerifyStatus and fraudVerifyCode. The page is held through a weak reference, so this
 * handler does not keep it reachable.
 */
package com.kwad.components.ad.reward.jsbridge;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.components.ad.reward.AdRewardCallerContext;
import com.kwad.components.ad.reward.model.RewardFraudVerifyRespInfo;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.base.ResponseModel;
import com.kwad.sdk.core.webview.handler.HandlerCallback;
import com.kwad.sdk.core.webview.handler.WebHandler;
import com.zc.dc.ORIM;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public final class FraudVerifyHandler implements WebHandler {

    private WeakReference<AdRewardCallerContext> pageRef;

    public FraudVerifyHandler(WeakReference<AdRewardCallerContext> pageRef) {
        this.pageRef = pageRef;
    }

    @Override
    @NonNull
    public final String getKey() {
        return ORIM.O0000(new byte[]{},
                120);
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void handleJsCall(final String feedback, @NonNull final HandlerCallback callback) {
        // If the reference is null or the page is gone, page is null; the assignment below then
        // throws, and the catch only logs it.
        AdRewardCallerContext page = pageRef != null ? pageRef.get() : null;
        try {
            JSONObject jsonObject = new JSONObject(feedback);
            FraudVerifyData fraudVerifyData = new FraudVerifyData();
            fraudVerifyData.parseJson(jsonObject);
            // A fraudulent result maps to status 3 and any other result to 2. A missing fraudData
            // object throws here and leaves both fields unchanged.
            page.fraudVerifyStatus = fraudVerifyData.fraudData.isFraud() ? 3 : 2;
            page.fraudVerifyCode = fraudVerifyData.fraudData.getCode();
        } catch (Exception e) {
            Logger2.printStackTraceOnly(e);
        }
    }

    @KsJson
    public static class FraudVerifyData extends ResponseModel {
        public RewardFraudVerifyRespInfo.FraudDataInfo fraudData;
    }
}
