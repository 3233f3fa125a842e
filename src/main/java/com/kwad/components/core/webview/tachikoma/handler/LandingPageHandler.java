/*
 * Opens an ad landing page when JS asks. The call's JSON may carry an ad template as a nested JSON
 * string. If that template yields any ad info it is used; otherwise the template given at
 * construction is used. The chosen template is flagged for a forced jump, launched through
 * AdActionHelper, and the callback then gets a null success.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;

import com.kwad.components.core.ad.action.AdActionHelper;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.WebCardContext;
import com.kwad.sdk.core.webview.handler.HandlerCallback;
import com.kwad.sdk.core.webview.handler.WebHandler;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class LandingPageHandler implements WebHandler {
    public final WebCardContext host;
    private AdTemplate mAdTemplate;

    @Override
    public final void onDestroy() {
    }

    public LandingPageHandler(@NonNull WebCardContext webCardContext, @NonNull AdTemplate adTemplate) {
        this.host = webCardContext;
        this.mAdTemplate = adTemplate;
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 23);
    }

    @Override
    public final void handleJsCall(String str, @NonNull HandlerCallback callback) {
        try {
            JSONObject jsonObject = new JSONObject(str);
            AdTemplate adTemplate = new AdTemplate();
            if (jsonObject.has(ORIM.decrypt(new byte[]{}, 114))) {
                String complianceAdTemplateJson = jsonObject.getString(StringDecoder.decode(new byte[]{}, 115));
                adTemplate.parseJson(new JSONObject(complianceAdTemplateJson));
            }
            // fall back to the handler's own template when none was passed
            if (adTemplate.adInfoList.size() != 0) {
                openLandingPage(adTemplate);
            } else {
                openLandingPage(this.mAdTemplate);
            }
            // This line is reached only when parsing and launch both succeed; on any exception the
            // error is logged and the callback never gets a reply.
            callback.onSuccess(null);
        } catch (Exception e) {
            Logger2.printStackTrace(e);
        }
    }

    private void openLandingPage(AdTemplate adTemplate) {
        // The flag is set on the passed template itself, so after a fallback launch the handler's
        // own mAdTemplate keeps it for later calls.
        adTemplate.mIsForceJumpLandingPage = true;
        AdActionHelper.launch(new AdActionHelper.Builder(this.host.webView.getContext()).setAdTemplate(adTemplate).setActionType(1).setForceJump(true).setFromWebCard(true).setAutoDownload(false));
    }
}
