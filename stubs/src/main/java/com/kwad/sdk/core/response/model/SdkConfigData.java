package com.kwad.sdk.core.response.model;

import com.kwad.sdk.apkinfo.AdSceneGroup;

import java.util.ArrayList;
import java.util.List;
import com.kwad.sdk.contentalliance.coupon.model.ActivityInfo;

// Stand-in for the Kuaishou ad SDK's SdkConfigData: the SDK config the server sends (not rebuilt: the host
// or a test hands it to ConfigManager2.setSdkConfig): the web packages to preload and the URL hosts filtered.
public class SdkConfigData extends ResponseModel {
    public List<AdSceneGroup> h5PreloadConfigs = new ArrayList<>();
    public List<String> filterUrlHosts = new ArrayList<>();

    public static class CouponActiveConfig extends ResponseModel {
        public int popUpShowTimeSeconds;
        public String title;
        public String secondTitle;
        public String bottomTitle;
        public int videoThreshold;
        public int videoSeconds;
        public TemplateConfig couponOpenConfig;
        public TemplateConfig couponInfoConfig;
        public ActivityInfo activityInfo;
    }

    public static class TemplateConfigMap extends ResponseModel {
        public TemplateConfig couponOpenConfig;
        public TemplateConfig couponInfoConfig;
    }
}
