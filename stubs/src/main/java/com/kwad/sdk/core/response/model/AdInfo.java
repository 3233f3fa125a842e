package com.kwad.sdk.core.response.model;

import java.util.ArrayList;
import java.util.List;

// Stand-in for the Kuaishou ad SDK's AdInfo: one ad of a template, its parts as nested models; the fields the
// callers use, each part made empty so that a caller may read it straight away.
public class AdInfo extends ResponseModel {
    public String title;
    public AdStyleInfo adStyleInfo = new AdStyleInfo();
    public String downloadFilePath;
    public boolean ksUaPattern;
    public int ocpcActionType;
    public String serverExt;
    public int status;
    public boolean unionMark;
    public AdBannerInfo adBannerInfo = new AdBannerInfo();
    public AdBaseInfo adBaseInfo = new AdBaseInfo();
    public AdConversionInfo adConversionInfo = new AdConversionInfo();
    public AdDrawInfo adDrawInfo = new AdDrawInfo();
    public AdFeedInfo adFeedInfo = new AdFeedInfo();
    public AdInsertScreenInfo adInsertScreenInfo = new AdInsertScreenInfo();
    public AdMaterialInfo adMaterialInfo = new AdMaterialInfo();
    public AdMatrixInfo adMatrixInfo = new AdMatrixInfo();
    public AdPreloadInfo adPreloadInfo = new AdPreloadInfo();
    public AdProductInfo adProductInfo = new AdProductInfo();
    public AdRewardInfo adRewardInfo = new AdRewardInfo();
    public AdSplashInfo adSplashInfo = new AdSplashInfo();
    public AdStyleConfInfo adStyleConfInfo = new AdStyleConfInfo();
    public AdvertiserInfo advertiserInfo = new AdvertiserInfo();
    public DownloadSafeInfo downloadSafeInfo = new DownloadSafeInfo();
    public FullScreenVideoInfo fullScreenVideoInfo = new FullScreenVideoInfo();
    public UnDownloadConf unDownloadConf = new UnDownloadConf();

    public static class UnDownloadRegionConf extends ResponseModel {
        public int materialJumpType;
    }

    public static class ComplianceInfo extends ResponseModel {
        public int materialJumpType;
        public int titleBarTextSwitch;
    }

    public static class AdShowVideoH5Info extends ResponseModel {
        public int showPageType;
        public boolean videoAutoLoopAtH5;
        public boolean videoClickAtH5;
        public boolean videoMutedAtH5;
    }

    public static class PlayableStyleInfo extends ResponseModel {
        public int playableOrientation;
    }

    public static class AdLiveTypeInfo extends ResponseModel {
        public int actionbarCardType;
        public int liveType;
    }

    public static class AdBaseInfo extends ResponseModel {
        public String adActionDescription;
        public String adDescription;
        public int adOperationType;
        public String adSourceDescription;
        public H5Config apiExpParam = new H5Config();
        public String appDownloadCountDesc;
        public String appCategory;
        public int adCacheSwitch;
        public long adCacheSecond;
        public int adCacheStrategy;
        public int adCacheSize;
        public int adShowDuration;
        public int enableSkipAd;
        public String appIconUrl;
        public String appName;
        public String appPackageName;
        public int appScore;
        public String appVersion;
        public int campaignType;
        public String corporationName;
        public long creativeId;
        public int ecpm;
        public boolean enableClientProofreadTime;
        public boolean extraClickReward;
        public int industryFirstLevelId;
        public String installAppLabel;
        public String liveStreamId;
        public ABParams mABParams = new ABParams();
        public String openAppLabel;
        public long packageSize;
        public String productName;
        public String realAppName;
        public String sdkExtraData;
        public int universeLiveType;
        public String videoPlayedNS;
        public String videoPlayedNSConfig;
    }

    public static class AdConversionInfo extends ResponseModel {
        public String adExt;
        public String appDownloadUrl;
        public boolean appSecondConfirmationSwitch;
        public String callbackUrl;
        public String callbackUrlInfo;
        public String deeplinkUrl;
        public int h5DeeplinkLimitedTimeMs;
        public boolean h5SecondConfirmationSwitch;
        public int h5Type;
        public String h5Url;
        public boolean interceptH5JumpAppMkt;
        public int interceptH5JumpTimeOut;
        public boolean isSupportKeepPlaying;
        public long keepPlayingBackOffTime;
        public String liveServiceToken;
        public long liveVisitorId;
        public String marketUrl;
        public boolean needDeeplinkReplaceAdapta;
        public int playableDeeplinkLimitedTimeMs;
        public PlayableStyleInfo playableStyleInfo = new PlayableStyleInfo();
        public String playableUrl;
        public SmallAppJumpInfo smallAppJumpInfo = new SmallAppJumpInfo();
        public int supportThirdDownload;
        public int webUriSourceType;
    }

    public static class AdMaterialInfo extends ResponseModel {
        public int derivativeMaterialType;
        public List<AdMaterialInfo.MaterialFeature> materialFeatureList = new ArrayList<>();
        public int materialType;

        public static class MaterialFeature extends ResponseModel {
            public int width;
            public int height;
            public String blurBackgroundUrl;
            public String coverUrl;
            public int featureType;
            public String firstFrame;
            public String materialUrl;
            public long photoId;
            public int videoDuration;
            public int videoHeight;
            public int videoWidth;
        }
    }

    public static class AdPreloadInfo extends ResponseModel {
        public String preloadId;
    }

    public static class AdRewardInfo extends ResponseModel {
        public CallBackStrategyInfo callBackStrategyInfo = new CallBackStrategyInfo();
        public RewardFraudVerifyInfo rewardFraudVerifyInfo = new RewardFraudVerifyInfo();
        public int rewardTime;
        public boolean rewardVideoEndCardSwitch;
        public int showLandingPage;
        public int skipShowTime;
    }

    public static class AdSplashInfo extends ResponseModel {
        public int countdownShow;
        public CutRuleInfo cutRuleInfo = new CutRuleInfo();
        public int fullScreenClickSwitch;
        public int imageDisplaySecond;
        public double impressionLimitSize;
        public boolean impressionStatisticalChangeSwitch;
        public int logoPosition;
        public int mute;
        public int skipButtonPosition;
        public int skipSecond;
        public String skipTips;
        public int skipType;
        public String speakerIconUrl;
        public String speakerMuteIconUrl;
        public int splashShowClickButtonSwitch;
        public int videoDisplaySecond;
    }

    public static class AdStyleConfInfo extends ResponseModel {
        public int installDismissType;
        public int actionBarType;
        public int adPushIntervalTime;
        public int adPushShowAfterTime;
        public boolean adPushSwitch;
        public AdShowVideoH5Info adShowVideoH5Info = new AdShowVideoH5Info();
        public long closeDelaySeconds;
        public int confirmCardType;
        public int endCardType;
        public int fullScreenSkipShowTime;
        public int innerAdType;
        public NativeAdInfo nativeAdInfo = new NativeAdInfo();
        public long playableCloseSeconds;
        public int rewardSkipConfirmSwitch;
        public boolean rewardVideoInteractSwitch;
        public boolean useNativeForOuterLiveAd;
    }

    public static class AdvertiserInfo extends ResponseModel {
        public String brief;
        public int fansCount;
        public boolean followed;
        public String portraitUrl;
        public String rawUserName;
        public long userId;
    }

    public static class CallBackStrategyInfo extends ResponseModel {
        public boolean rewardAdvanceSwitch;
        public int callBackAdvanceMs;
        public boolean serverCheckSwitch;
    }

    public static class CutRuleInfo extends ResponseModel {
    }

    public static class H5Config extends ResponseModel {
        public boolean aggregateMiddlePageShowPathSwitch;
        public boolean deeplinkOptimizeSwitch;
    }

    public static class NativeAdInfo extends ResponseModel {
        public NativeAdShakeInfo shakeInfo = new NativeAdShakeInfo();
    }

    public static class NativeAdShakeInfo extends ResponseModel {
        public int acceleration;
        public boolean enableShake;
    }

    public static class RewardFraudVerifyInfo extends ResponseModel {
        public int fraudVerifyAdvanceMs;
        public boolean fraudVerifySwitch;
    }

    public static class SmallAppJumpInfo extends ResponseModel {
        public String mediaSmallAppId;
        public String originId;
        public String smallAppJumpUrl;
    }

    public static class AdBannerInfo extends ResponseModel {
        public boolean isSupportCarousel;
        public int videoAutoPlayType;
        public int videoSoundType;
    }

    public static class AdDrawInfo extends ResponseModel {
        public AdLiveTypeInfo liveTypeInfo = new AdLiveTypeInfo();
        public int videoSoundType;
    }

    public static class AdFeedInfo extends ResponseModel {
        public int videoAutoPlayType;
        public int videoSoundType;
    }

    public static class AdInsertScreenInfo extends ResponseModel {
        public int autoCloseTime;
        public int cycleAggregateStyle;
        public int retainWindowBasedAdShowCount;
        public int retainWindowDailyShowCount;
        public int retainWindowStyle;
        public String retainWindowText;
    }

    public static class DownloadSafeInfo extends ResponseModel {
        public String appPermissionInfoUrl;
        public String appPrivacyUrl;
        public ComplianceInfo complianceInfo = new ComplianceInfo();
        public boolean downloadPauseEnable;
        public String introductionInfo;
        public String introductionInfoUrl;
        public String permissionInfo;
        public boolean secWindowPopNoWifiSwitch;
        public boolean secWindowPopSwitch;
        public boolean webPageTipbarSwitch;
        public String webPageTipbarText;
    }

    public static class FullScreenVideoInfo extends ResponseModel {
        public boolean fullScreenEndCardSwitch;
    }

    public static class UnDownloadConf extends ResponseModel {
        public UnDownloadRegionConf unDownloadRegionConf = new UnDownloadRegionConf();
    }
}
