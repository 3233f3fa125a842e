package com.kwad.sdk.core.response.adinfo;

import android.text.TextUtils;

import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.ArrayList;
import java.util.List;

// Stand-in for the Kuaishou ad SDK's AdInfoHelper2: what an app ad's info card and call button show.
public final class AdInfoHelper2 {
    public static boolean shouldShowApkInfo(AdTemplate adTemplate) {
        return AdInfoHelper.isDownloadInteraction(AdTemplateHelper.getAdInfo(adTemplate));
    }

    public static boolean isSecondaryClickEnabled(AdTemplate adTemplate) {
        return shouldShowApkInfo(adTemplate);
    }

    public static String getCallButtonText(AdTemplate adTemplate) {
        return AdInfoHelper.getAdActionDescription(AdTemplateHelper.getAdInfo(adTemplate));
    }

    /** When (ms into the video) the call button shows: the ad's show duration. */
    public static long getCallTriggerTime(AdTemplate adTemplate) {
        return AdTemplateHelper.getAdInfo(adTemplate).adBaseInfo.adShowDuration * 1000L;
    }

    /** The app's tags: its categories. */
    public static List<String> getAppTags(AdTemplate adTemplate) {
        List<String> tags = new ArrayList<>();
        String category = AdTemplateHelper.getAdInfo(adTemplate).adBaseInfo.appCategory;
        if (!TextUtils.isEmpty(category)) {
            for (String tag : category.split(",")) {
                if (!TextUtils.isEmpty(tag.trim())) {
                    tags.add(tag.trim());
                }
            }
        }
        return tags;
    }

    /** The images of the app's info card. */
    public static List<String> getCardList(AdTemplate adTemplate) {
        AdInfo adInfo = AdTemplateHelper.getAdInfo(adTemplate);
        List<String> urls = AdInfoHelper.getImageUrlList(adInfo);
        return urls == null ? new ArrayList<String>() : urls;
    }
}
