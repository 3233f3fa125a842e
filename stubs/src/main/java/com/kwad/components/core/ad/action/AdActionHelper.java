package com.kwad.components.core.ad.action;

import android.content.Context;

import com.kwad.components.core.page.AdWebViewActivityProxy;
import com.kwad.components.core.webview.tachikoma.handler.CreativeHandler;
import com.kwad.sdk.core.adlog.AdLogReporter;
import com.kwad.sdk.core.download.deeplink.DeepLinkLauncher;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

// Stand-in for the Kuaishou ad SDK's ad action: a click on an ad is logged, then the ad's deep link is opened,
// or else (or when the landing page is forced) its landing page; the creative listeners hear the ad's creative.
public final class AdActionHelper {
    private static final List<CreativeHandler.CreativeListener> CREATIVE_LISTENERS = new CopyOnWriteArrayList<>();

    public static void addCreativeListener(CreativeHandler.CreativeListener listener) {
        CREATIVE_LISTENERS.add(listener);
    }

    public static void removeCreativeListener(CreativeHandler.CreativeListener listener) {
        CREATIVE_LISTENERS.remove(listener);
    }

    public static boolean launch(Builder builder) {
        AdTemplate adTemplate = builder.adTemplate;
        if (builder.context == null || adTemplate == null) {
            return false;
        }
        AdLogReporter.report(adTemplate, 2);
        long creativeId = AdTemplateHelper.getCreativeId(adTemplate);
        for (CreativeHandler.CreativeListener listener : CREATIVE_LISTENERS) {
            listener.onCreativeId(creativeId);
        }
        if (!builder.forceJump && !adTemplate.mIsForceJumpLandingPage
                && DeepLinkLauncher.launch(builder.context,
                AdInfoHelper.getProcessedDeeplinkUrl(AdTemplateHelper.getAdInfo(adTemplate))) == 1) {
            return true;
        }
        return AdWebViewActivityProxy.launch(builder.context, adTemplate);
    }

    public static final class Builder {
        private final Context context;
        private AdTemplate adTemplate;
        private int actionType;
        private boolean forceJump;
        private boolean fromWebCard;
        private boolean autoDownload = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setAdTemplate(AdTemplate adTemplate) {
            this.adTemplate = adTemplate;
            return this;
        }

        public Builder setActionType(int actionType) {
            this.actionType = actionType;
            return this;
        }

        public Builder setForceJump(boolean forceJump) {
            this.forceJump = forceJump;
            return this;
        }

        public Builder setFromWebCard(boolean fromWebCard) {
            this.fromWebCard = fromWebCard;
            return this;
        }

        public Builder setAutoDownload(boolean autoDownload) {
            this.autoDownload = autoDownload;
            return this;
        }
    }
}
