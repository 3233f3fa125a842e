/*
 * Parses a script call's JSON into LaunchData and, based on its openPage flag, either ends play
 * and closes the reward page or opens the ad's web page. The context, template and caller context
 * are captured at construction and cleared in onDestroy.
 */
package com.kwad.components.ad.reward.jsbridge;

import android.content.Context;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.components.ad.reward.AdRewardCallerContext;
import com.kwad.components.ad.reward.presenter.RewardPresenterHelper;
import com.kwad.components.core.page.AdWebViewActivityProxy;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.base.ResponseModel;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.handler.HandlerCallback;
import com.kwad.sdk.core.webview.handler.WebHandler;
import com.zc.dc.ORIM;

import org.json.JSONObject;

public final class AdWebLaunchHandler implements WebHandler {

    private Context mContext;
    private AdTemplate mAdTemplate;
    private AdRewardCallerContext adPage;


    public AdWebLaunchHandler(Context context, AdRewardCallerContext callerContext) {
        mContext = context;
        // callerContext must not be null, because its template is read here once; later
        // reassignments of the caller context's template are not seen by this handler.
        mAdTemplate = callerContext.mAdTemplate;
        adPage = callerContext;
    }

    @Override
    @NonNull
    public final String getKey() {
        return ORIM.O0000(new byte[]{}, 221);
    }

    @Override
    public final void onDestroy() {
        adPage = null;
        mContext = null;
        mAdTemplate = null;
    }

    @Override
    public final void handleJsCall(final String params, @NonNull final HandlerCallback callback) {
        // Malformed JSON, or any exception thrown while parsing or launching, is caught and only
        // logged; the callback is never answered on either path.
        try {
            JSONObject jsonObject = new JSONObject(params);
            LaunchData launchData = new LaunchData();
            launchData.parseJson(jsonObject);
            handleLaunch(launchData);
        } catch (Exception e) {
            Logger2.printStackTraceOnly(e);
        }
    }

    private void handleLaunch(LaunchData data) {
        // When openPage is true, play is finished and the page closed through the caller context;
        // when it is false, the field's default, the web page is launched with the stored context
        // and template.
        if (data.openPage) {
            RewardPresenterHelper.finishPlayAndClose(adPage);
        } else {
            AdWebViewActivityProxy.launch(mContext, mAdTemplate);
        }
    }

    @KsJson
    public static class LaunchData extends ResponseModel {
        public boolean openPage;
    }
}
