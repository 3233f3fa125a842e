package com.kwad.components.core.interaction.click;

import android.content.Context;

import com.kwad.components.core.ad.action.AdActionHelper;
import com.kwad.components.core.download.helper.ApkDownloadHelper;
import com.kwad.sdk.core.response.model.AdTemplate;

// Stand-in for the Kuaishou ad SDK's click handler of an ad: the click is told to its callback, then the ad
// is opened as AdActionHelper opens it. The builder takes the click's details under the names its callers use.
public class AdClickHandler {
    public static boolean handleClick(Builder builder) {
        if (builder.adTemplate == null || builder.context == null) {
            return false;
        }
        if (builder.callback != null) {
            builder.callback.onAdClicked();
        }
        return AdActionHelper.launch(new AdActionHelper.Builder(builder.context).setAdTemplate(builder.adTemplate)
                .setAutoDownload(builder.autoOpen || builder.directDownload));
    }

    /** Told when the ad was clicked. */
    public static class ClickCallback {
        public void onAdClicked() {
        }
    }

    public static class Builder {
        private final Context context;
        private AdTemplate adTemplate;
        private ApkDownloadHelper apkDownloadHelper;
        private ClickCallback callback;
        private boolean autoOpen = true;
        private boolean directDownload;
        private int clickSource;
        private int itemClickType;
        private int reportType;
        private int pageType;
        private long playPosition;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setAdTemplate(AdTemplate adTemplate) {
            this.adTemplate = adTemplate;
            return this;
        }

        public Builder setApkDownloadHelper(ApkDownloadHelper helper) {
            this.apkDownloadHelper = helper;
            return this;
        }

        public Builder setClickCallback(ClickCallback callback) {
            this.callback = callback;
            return this;
        }

        public Builder setClickListener(ClickCallback callback) {
            return setClickCallback(callback);
        }

        public Builder setAutoOpen(boolean autoOpen) {
            this.autoOpen = autoOpen;
            return this;
        }

        public Builder setDirectDownload(boolean directDownload) {
            this.directDownload = directDownload;
            return this;
        }

        public Builder setClickSource(int clickSource) {
            this.clickSource = clickSource;
            return this;
        }

        public Builder setItemClickType(int itemClickType) {
            this.itemClickType = itemClickType;
            return this;
        }

        public Builder setReportType(int reportType) {
            this.reportType = reportType;
            return this;
        }

        public Builder setPageType(int pageType) {
            this.pageType = pageType;
            return this;
        }

        public Builder setPlayPosition(long playPosition) {
            this.playPosition = playPosition;
            return this;
        }
    }
}
