package com.kwad.components.core.page;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdTemplate;

// Stand-in for the Kuaishou ad SDK's landing-page activity: the SDK's web page activity is not in the app,
// so an ad's landing page (its H5 URL) opens in the device's browser.
public final class AdWebViewActivityProxy {
    public static boolean launch(Context context, AdTemplate adTemplate) {
        String url = AdInfoHelper.getProcessedH5Url(AdTemplateHelper.getAdInfo(adTemplate));
        if (context == null || TextUtils.isEmpty(url)) {
            return false;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
