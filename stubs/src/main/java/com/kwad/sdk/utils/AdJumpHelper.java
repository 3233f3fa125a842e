package com.kwad.sdk.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdTemplate;

// Stand-in for the Kuaishou ad SDK's AdJumpHelper: opens an ad's market URL, or its installed app.
public final class AdJumpHelper {
    public static boolean tryOpenUrl(Context context, String url, AdTemplate adTemplate) {
        if (context == null || TextUtils.isEmpty(url)) {
            return false;
        }
        return start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static boolean tryOpenApp(Context context, AdTemplate adTemplate) {
        String packageName = AdInfoHelper.getAppPackageName(AdTemplateHelper.getAdInfo(adTemplate));
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        return intent != null && start(context, intent);
    }

    private static boolean start(Context context, Intent intent) {
        try {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
