/*
 * Reads fields of a parsed AdInfo response model and turns them into what the rest of the SDK
 * consumes: feature switches as booleans, durations in milliseconds, display strings with built-in
 * fallbacks, and selected material features. Every method is static and keeps no state of its own.
 * Many helpers build on two choke points: getPrimaryMaterialFeature (video features) and
 * getSecondaryMaterialFeature (image features), which never return null. Raw server codes are
 * normalized by getInteractionType and getMaterialType before other methods branch on them. A few
 * methods also consult shared services (ConfigService, ConfigService2) or the stored last ad-push
 * show time.
 */
package com.kwad.sdk.core.response.adinfo;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.api.model.KSAdInfoData;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ConfigService;
import com.kwad.sdk.service.api.ConfigService2;
import com.kwad.sdk.utils.ListHelper;
import com.kwad.sdk.utils.PreferenceUtils;
import com.kwad.sdk.utils.ScreenOrientationUtils;
import com.kwad.sdk.utils.StringHelper;
import com.kwad.sdk.utils.UrlHelper;
import com.zc.dc.ORIM;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

/**
 * Only static helpers, so calls can come in any order. A result depends on the AdInfo passed in
 * plus the few shared services and preferences that some methods read.
 */
public final class AdInfoHelper {
    /**
     * Height is taken from the video feature even for image ads. When no video feature exists, the
     * freshly built empty feature supplies whatever default height it holds.
     */
    private static int getMaterialHeight(@NonNull AdInfo adInfo) {
        return getPrimaryMaterialFeature(adInfo).height;
    }

    /**
     * True only when the extra click reward applies and the reward point falls strictly before the
     * video ends, comparing milliseconds. Example: reward 15 s on a 30 s video gives 15000 <
     * 30000, true. Equal times give false, and download ads always give false.
     */
    public static boolean isExtraClickRewardBeforeVideoEnd(@NonNull AdInfo adInfo) {
        return isExtraClickRewardEnabled(adInfo) && getRewardTimeMs(adInfo) < getVideoDurationMs(adInfo);
    }

    /**
     * Holds seconds; getRewardTimeMs multiplies it by 1000.
     */
    public static long getRewardTime(@NonNull AdInfo adInfo) {
        return adInfo.adRewardInfo.rewardTime;
    }

    public static int getSkipShowTime(@NonNull AdInfo adInfo) {
        return adInfo.adRewardInfo.skipShowTime;
    }

    /**
     * Widened to long before the multiply, so large second counts cannot overflow int. Example: 5
     * s becomes 5000 ms.
     */
    public static long getSkipShowTimeMs(@NonNull AdInfo adInfo) {
        return getSkipShowTime(adInfo) * 1000L;
    }

    public static long getRewardTimeMs(@NonNull AdInfo adInfo) {
        return getRewardTime(adInfo) * 1000L;
    }

    /**
     * A missing style config falls back to 1 with a logged warning. isRewardSkipConfirmEnabled
     * therefore treats an absent config as enabled.
     */
    private static int getRewardSkipConfirmSwitch(@NonNull AdInfo adInfo) {
        final AdInfo.AdStyleConfInfo adStyleConfInfo = adInfo.adStyleConfInfo;
        if (adStyleConfInfo != null) {
            return adStyleConfInfo.rewardSkipConfirmSwitch;
        }
        Logger2.w(StringDecoder.decrypt(new byte[]{}, 97), StringDecoder.decrypt(new byte[]{}, 110));
        return 1;
    }

    /**
     * Expects adStyleConfInfo to be non-null. Only the nativeAdInfo and shakeInfo levels are
     * checked, and a missing level gives false after logging a warning.
     */
    public static boolean isShakeEnabled(@NonNull AdInfo adInfo) {
        final AdInfo.NativeAdInfo nativeAdInfo = adInfo.adStyleConfInfo.nativeAdInfo;
        if (nativeAdInfo != null) {
            final AdInfo.NativeAdShakeInfo shakeInfo = nativeAdInfo.shakeInfo;
            if (shakeInfo != null) {
                return shakeInfo.enableShake;
            }
        }
        Logger2.w(ORIM.decrypt(new byte[]{}, 171), ORIM.decrypt(new byte[]{}, 5));
        return false;
    }

    /**
     * Returns 2 and logs a warning when nativeAdInfo is absent. When it is present, shakeInfo is
     * read directly.
     */
    public static int getShakeAcceleration(@NonNull AdInfo adInfo) {
        final AdInfo.NativeAdInfo nativeAdInfo = adInfo.adStyleConfInfo.nativeAdInfo;
        if (nativeAdInfo != null) {
            return nativeAdInfo.shakeInfo.acceleration;
        }
        Logger2.w(ORIM.decrypt(new byte[]{}, 33), ORIM.decrypt(new byte[]{}, 188));
        return 2;
    }

    /**
     * Any nonzero switch value counts as enabled, including the fallback 1 used when the style
     * config is missing.
     */
    public static boolean isRewardSkipConfirmEnabled(@NonNull AdInfo adInfo) {
        return getRewardSkipConfirmSwitch(adInfo) != 0;
    }

    /**
     * Converts configured seconds to milliseconds. A missing style config gives the 5000 ms
     * default with a warning, e.g. 3 s configured gives 3000.
     */
    public static long getFullScreenSkipShowTimeMs(@NonNull AdInfo adInfo) {
        final AdInfo.AdStyleConfInfo adStyleConfInfo = adInfo.adStyleConfInfo;
        if (adStyleConfInfo != null) {
            return adStyleConfInfo.fullScreenSkipShowTime * 1000L;
        }
        Logger2.w(StringDecoder.decrypt(new byte[]{}, 6), ORIM.decrypt(new byte[]{}, 96));
        return 5000L;
    }

    /**
     * A missing style config yields 0 ms after a warning. Otherwise seconds are widened to long
     * and multiplied by 1000.
     */
    public static long getCloseDelayMs(@NonNull AdInfo adInfo) {
        final AdInfo.AdStyleConfInfo adStyleConfInfo = adInfo.adStyleConfInfo;
        if (adStyleConfInfo != null) {
            return adStyleConfInfo.closeDelaySeconds * 1000L;
        }
        Logger2.w(ORIM.decrypt(new byte[]{}, 86), ORIM.decrypt(new byte[]{}, 20));
        return 0L;
    }

    /**
     * The four H5 video accessors from here on read the same nested block and require
     * adStyleConfInfo and adShowVideoH5Info to be present.
     */
    public static int getVideoH5ShowPageType(@NonNull AdInfo adInfo) {
        return adInfo.adStyleConfInfo.adShowVideoH5Info.showPageType;
    }

    public static boolean isVideoAutoLoopAtH5(@NonNull AdInfo adInfo) {
        return adInfo.adStyleConfInfo.adShowVideoH5Info.videoAutoLoopAtH5;
    }

    public static boolean isVideoMutedAtH5(@NonNull AdInfo adInfo) {
        return adInfo.adStyleConfInfo.adShowVideoH5Info.videoMutedAtH5;
    }

    public static boolean isVideoClickAtH5(@NonNull AdInfo adInfo) {
        return adInfo.adStyleConfInfo.adShowVideoH5Info.videoClickAtH5;
    }

    /**
     * Same conversion pattern as getCloseDelayMs: seconds to milliseconds, or 0 ms with a warning
     * when the style config is missing.
     */
    public static long getPlayableCloseMs(@NonNull AdInfo adInfo) {
        final AdInfo.AdStyleConfInfo adStyleConfInfo = adInfo.adStyleConfInfo;
        if (adStyleConfInfo != null) {
            return adStyleConfInfo.playableCloseSeconds * 1000L;
        }
        Logger2.w(StringDecoder.decrypt(new byte[]{}, 102), ORIM.decrypt(new byte[]{}, 220));
        return 0L;
    }

    /**
     * Download ads never show the landing page; for other ads the decision is left to
     * isRewardLandingPageShown.
     */
    public static boolean shouldShowLandingPage(@NonNull AdInfo adInfo) {
        return !isDownloadInteraction(adInfo) && isRewardLandingPageShown(adInfo);
    }

    /**
     * Needs showLandingPage equal to 1. It is vetoed when a reward task template exists with task
     * type 1, or when the extra click reward is on. Example: flag 1, no template, extra reward off
     * gives true; the same ad with a template and type 1 gives false.
     */
    public static boolean isRewardLandingPageShown(@NonNull AdInfo adInfo) {
        return adInfo.adRewardInfo.showLandingPage == 1 && !(hasRewardTaskTemplate(adInfo) && getRewardTaskType(adInfo) == 1) && !isExtraClickRewardEnabled(adInfo);
    }

    public static String getAdDescription(@NonNull AdInfo adInfo) {
        return adInfo.adBaseInfo.adDescription;
    }

    public static String getAppName(@NonNull AdInfo adInfo) {
        return adInfo.adBaseInfo.appName;
    }

    private static String getRealAppName(@NonNull AdInfo adInfo) {
        return adInfo.adBaseInfo.realAppName;
    }

    public static String getProductName(@NonNull AdInfo adInfo) {
        return adInfo.adBaseInfo.productName;
    }

    /**
     * Unlike most getters here, this one tolerates a null AdInfo or a null base info and returns
     * null.
     */
    public static String getAppPackageName(AdInfo adInfo) {
        if (adInfo != null && adInfo.adBaseInfo != null) {
            return adInfo.adBaseInfo.appPackageName;
        }
        return null;
    }

    public static String getAppDownloadCountDesc(@NonNull AdInfo adInfo) {
        return adInfo.adBaseInfo.appDownloadCountDesc;
    }

    /**
     * The server stores the score times ten, so 45 becomes 4.5f and 38 becomes 3.8f. Zero or
     * negative values give 0.0f.
     */
    public static float getAppScore(@NonNull AdInfo adInfo) {
        final int i = adInfo.adBaseInfo.appScore;
        return i <= 0 ? 0.0f : (i * 1.0f) / 10;
    }

    public static boolean isClientProofreadTimeEnabled(@NonNull AdInfo adInfo) {
        return adInfo.adBaseInfo.enableClientProofreadTime;
    }

    /**
     * Maps the tenfold score to half-star buckets with a floor of 3.0. Examples: 29 gives 3.0, 33
     * gives 3.5, 38 gives 4.0, 42 gives 4.5, and 45 or more gives 5.0. A score of 0 also lands at
     * 3.0, unlike getAppScore.
     */
    public static float getAppScoreRating(@NonNull AdInfo adInfo) {
        float f = adInfo.adBaseInfo.appScore;
        if (f < 30.0f) {
            return 3.0f;
        }
        if (f < 35.0f) {
            return 3.5f;
        }
        if (f < 40.0f) {
            return 4.0f;
        }
        return f < 45.0f ? 4.5f : 5.0f;
    }

    /**
     * Substitutes a built-in default when StringHelper reports the server description as a null
     * string. Requires info and its base info to be non-null.
     */
    public static String getAdSourceDescription(AdInfo info) {
        if (StringHelper.isNullString(info.adBaseInfo.adSourceDescription)) {
            return StringDecoder.decrypt(new byte[]{}, 66);
        }
        return info.adBaseInfo.adSourceDescription;
    }

    /**
     * A null AdInfo gets one fixed default. An empty server description gets one of two defaults,
     * depending on whether the ad is a download interaction.
     */
    public static String getAdActionDescription(@Nullable AdInfo adInfo) {
        if (adInfo == null) {
            return ORIM.decrypt(new byte[]{}, 215);
        }
        final String adActionDescription = adInfo.adBaseInfo.adActionDescription;
        if (TextUtils.isEmpty(adActionDescription)) {
            return isDownloadInteraction(adInfo)
                    ? StringDecoder.decrypt(new byte[]{}, 61)
                    : ORIM.decrypt(new byte[]{}, 96);
        }
        return adActionDescription;
    }

    /**
     * Depends on getInteractionType's normalization, so only adOperationType 1 counts as a
     * download.
     */
    public static boolean isDownloadInteraction(@NonNull AdInfo adInfo) {
        return getInteractionType(adInfo) == 1;
    }

    /**
     * Requires both the style switch and a non-empty interact template id. The matrix info chain
     * is dereferenced without null checks, so those levels must exist.
     */
    public static boolean isRewardVideoInteractEnabled(@NonNull AdInfo adInfo) {
        return adInfo.adStyleConfInfo.rewardVideoInteractSwitch
                && !TextUtils.isEmpty(adInfo.adMatrixInfo.adDataV2.rewardVideoInteractInfo.templateId);
    }

    /**
     * This getter and the three that follow return the interact block's values as sent, with no
     * unit conversion.
     */
    public static int getRewardVideoInteractIntervalShow(@NonNull AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.rewardVideoInteractInfo.intervalShow;
    }

    public static int getRewardVideoInteractDayMaxLimit(@NonNull AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.rewardVideoInteractInfo.dayMaxLimit;
    }

    public static int getRewardVideoInteractShowTime(@NonNull AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.rewardVideoInteractInfo.showTime;
    }

    public static int getRewardVideoInteractRewardTime(@NonNull AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.rewardVideoInteractInfo.rewardTime;
    }

    /**
     * Reads the reward task block, which must be present; values are passed through unchanged.
     */
    public static int getRewardTaskShowTime(@NonNull AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.rewardVideoTaskInfo.showTime;
    }

    public static int getRewardTaskThresholdTime(@NonNull AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.rewardVideoTaskInfo.thresholdTime;
    }

    public static int getRewardTaskType(@NonNull AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.rewardVideoTaskInfo.taskType;
    }

    /**
     * A non-empty template id marks a reward task. isRewardLandingPageShown combines this with
     * task type 1 to suppress the landing page.
     */
    public static boolean hasRewardTaskTemplate(@NonNull AdInfo adInfo) {
        return !TextUtils.isEmpty(adInfo.adMatrixInfo.adDataV2.rewardVideoTaskInfo.templateId);
    }

    /**
     * The complianceInfo null check runs first, so its field is read only when it exists.
     * Non-download ads always give false.
     */
    public static boolean isTitleBarTextSwitchOn(@NonNull AdInfo adInfo) {
        return adInfo.downloadSafeInfo.complianceInfo != null && isDownloadInteraction(adInfo)
                && adInfo.downloadSafeInfo.complianceInfo.titleBarTextSwitch == 1;
    }

    /**
     * Normalizes adOperationType so that only 1 and 2 pass through. Any other value becomes 0,
     * e.g. 5 or -1.
     */
    public static int getInteractionType(@NonNull AdInfo adInfo) {
        final int adOperationType = adInfo.adBaseInfo.adOperationType;
        if (adOperationType == 1 || adOperationType == 2) {
            return adOperationType;
        }
        return 0;
    }

    /**
     * When downloadTypeH5 is set, download ads are excluded. Otherwise the result needs a nonzero
     * A/B flag and a processed H5 URL that StringHelper does not treat as null.
     */
    public static boolean shouldShowVideoAtH5(@NonNull AdInfo adInfo, boolean downloadTypeH5) {
        final boolean isDownloadTypeH5 = downloadTypeH5 && isDownloadInteraction(adInfo);
        return !isDownloadTypeH5
                && adInfo.adBaseInfo.mABParams.showVideoAtH5 != 0 && !StringHelper.isNullString(getProcessedH5Url(adInfo));
    }

    /**
     * Groups raw status codes as follows: 0 gives 1, 1 to 4 give 2, 8 gives 3, and anything else,
     * or a null AdInfo, gives 0. Example: status 3 gives 2, status 5 gives 0.
     */
    public static int getStatusCategory(AdInfo adInfo) {
        if (adInfo != null) {
            final int i = adInfo.status;
            if (0 == i) {
                return 1;
            }
            if (1 == i || 2 == i || 3 == i || 4 == i) {
                return 2;
            }
            if (8 == i) {
                return 3;
            }
            return 0;
        }
        return 0;
    }

    /**
     * Returns the raw status without grouping; unlike getStatusCategory, it needs a non-null
     * AdInfo.
     */
    public static int getStatus(AdInfo ad) {
        return ad.status;
    }

    @Nullable
    public static String getCorporationName(AdInfo adInfo) {
        if (adInfo != null) {
            return adInfo.adBaseInfo.corporationName;
        }
        return null;
    }

    /**
     * This and the following downloadSafeInfo getters guard only against a null AdInfo;
     * downloadSafeInfo itself is read without a check.
     */
    @Nullable
    public static String getPermissionInfo(AdInfo adInfo) {
        if (adInfo != null) {
            return adInfo.downloadSafeInfo.permissionInfo;
        }
        return null;
    }

    @Nullable
    public static String getAppPermissionInfoUrl(AdInfo adInfo) {
        if (adInfo != null) {
            return adInfo.downloadSafeInfo.appPermissionInfoUrl;
        }
        return null;
    }

    @Nullable
    public static String getIntroductionInfo(AdInfo adInfo) {
        if (adInfo != null) {
            return adInfo.downloadSafeInfo.introductionInfo;
        }
        return null;
    }

    @Nullable
    public static String getIntroductionInfoUrl(AdInfo adInfo) {
        if (adInfo != null) {
            return adInfo.downloadSafeInfo.introductionInfoUrl;
        }
        return null;
    }

    @Nullable
    public static String getAppPrivacyUrl(AdInfo adInfo) {
        if (adInfo != null) {
            return adInfo.downloadSafeInfo.appPrivacyUrl;
        }
        return null;
    }

    @Nullable
    public static String getAppVersion(AdInfo adInfo) {
        if (adInfo != null) {
            return adInfo.adBaseInfo.appVersion;
        }
        return null;
    }

    /**
     * Returns 0 for a null AdInfo; otherwise returns the size as the server sent it.
     */
    public static long getPackageSize(AdInfo adInfo) {
        if (adInfo != null) {
            return adInfo.adBaseInfo.packageSize;
        }
        return 0;
    }

    /**
     * Available only when the playable URL is non-blank after trimming, style info exists, and the
     * playable orientation fits the current screen. Example: playableOrientation 1 while in
     * landscape gives false.
     */
    public static boolean isPlayableAvailable(AdInfo adInfo) {
        if (adInfo != null && adInfo.adConversionInfo != null) {
            final String str = adInfo.adConversionInfo.playableUrl;
            boolean isPlayableNotEmpty = false;
            // Trimming rejects whitespace-only URLs; the null check comes before trim so trim is
            // never called on null.
            if (str != null && adInfo.adConversionInfo.playableStyleInfo != null && !TextUtils.isEmpty(str.trim())) {
                isPlayableNotEmpty = true;
            }
            return isPlayableOrientationMatched(adInfo) && isPlayableNotEmpty;
        }
        return false;
    }

    /**
     * The value is already in milliseconds. Returns 0 when AdInfo or its conversion info is
     * missing.
     */
    public static long getH5DeeplinkLimitedTimeMs(AdInfo adInfo) {
        if (adInfo != null && adInfo.adConversionInfo != null) {
            return adInfo.adConversionInfo.h5DeeplinkLimitedTimeMs;
        }
        return 0;
    }

    public static long getPlayableDeeplinkLimitedTimeMs(AdInfo adInfo) {
        if (adInfo != null && adInfo.adConversionInfo != null) {
            return adInfo.adConversionInfo.playableDeeplinkLimitedTimeMs;
        }
        return 0;
    }

    /**
     * Picks the compatibility check from the device's current orientation, so the same ad can give
     * different results before and after a rotation.
     */
    public static boolean isPlayableOrientationMatched(AdInfo adInfo) {
        if (ScreenOrientationUtils.isOrientationPortrait()) {
            return isPlayablePortraitCompatible(adInfo);
        }
        return isPlayableLandscapeCompatible(adInfo);
    }

    /**
     * Accepts orientation codes 0 and 2 only; any missing level gives false.
     */
    private static boolean isPlayableLandscapeCompatible(AdInfo adInfo) {
        return adInfo != null && adInfo.adConversionInfo != null
                && adInfo.adConversionInfo.playableStyleInfo != null &&
                // 0 横竖兼容 2 横屏兼容
                (adInfo.adConversionInfo.playableStyleInfo.playableOrientation == 0
                        || adInfo.adConversionInfo.playableStyleInfo.playableOrientation == 2);
    }

    /**
     * Accepts orientation codes 0 and 1 only; any missing level gives false.
     */
    private static boolean isPlayablePortraitCompatible(AdInfo adInfo) {
        return adInfo != null && adInfo.adConversionInfo != null
                && adInfo.adConversionInfo.playableStyleInfo != null &&
                // 0 横竖兼容 1 竖屏兼容
                (adInfo.adConversionInfo.playableStyleInfo.playableOrientation == 0
                        || adInfo.adConversionInfo.playableStyleInfo.playableOrientation == 1);
    }

    @Nullable
    public static String getPlayableUrl(AdInfo adInfo) {
        if (adInfo != null && adInfo.adConversionInfo != null) {
            return adInfo.adConversionInfo.playableUrl;
        }
        return null;
    }

    @Nullable
    public static String getCallbackUrl(AdInfo adInfo) {
        if (adInfo != null && adInfo.adConversionInfo != null) {
            return adInfo.adConversionInfo.callbackUrl;
        }
        return null;
    }

    @Nullable
    public static String getCallbackUrlInfo(AdInfo adInfo) {
        if (adInfo != null && adInfo.adConversionInfo != null) {
            return adInfo.adConversionInfo.callbackUrlInfo;
        }
        return null;
    }

    /**
     * The inner null check returns the same value that falling through would, so the result is
     * simply serverExt, or null when AdInfo is null.
     */
    @Nullable
    public static String getServerExt(AdInfo adInfo) {
        if (adInfo != null) {
            final String str = adInfo.serverExt;
            if (str != null) {
                return str;
            }
        }
        return null;
    }

    @Nullable
    public static String getAdExt(AdInfo adInfo) {
        if (adInfo != null && adInfo.adConversionInfo != null) {
            return adInfo.adConversionInfo.adExt;
        }
        return null;
    }

    /**
     * Requires fullScreenVideoInfo to be present; there is no null guard.
     */
    public static boolean isFullScreenEndCardSwitchOn(AdInfo adInfo) {
        return adInfo.fullScreenVideoInfo.fullScreenEndCardSwitch;
    }

    public static boolean isRewardVideoEndCardSwitchOn(AdInfo adInfo) {
        return adInfo.adRewardInfo.rewardVideoEndCardSwitch;
    }

    /**
     * Sound is on only for videoSoundType 2; a null AdInfo or banner info gives false.
     */
    public static boolean isBannerVideoSoundOn(AdInfo adInfo) {
        return adInfo != null && adInfo.adBannerInfo != null && adInfo.adBannerInfo.videoSoundType == 2;
    }

    /**
     * Auto-play types 0 and 1 allow auto-play. Type 2 is reported by its own check, and any other
     * value gives false from both.
     */
    public static boolean isBannerAutoPlayAllowed(AdInfo adInfo) {
        if (adInfo == null || adInfo.adBannerInfo == null) {
            return false;
        }
        final int i = adInfo.adBannerInfo.videoAutoPlayType;
        return i == 1 || i == 0;
    }

    public static boolean isBannerVideoAutoPlayTypeTwo(AdInfo adInfo) {
        return adInfo != null && adInfo.adBannerInfo != null && adInfo.adBannerInfo.videoAutoPlayType == 2;
    }

    /**
     * Same rule as the banner check: only videoSoundType 2 means sound on.
     */
    public static boolean isFeedVideoSoundOn(AdInfo adInfo) {
        return adInfo != null && adInfo.adFeedInfo != null && adInfo.adFeedInfo.videoSoundType == 2;
    }

    /**
     * Draw ads check sound type 1, unlike the banner and feed checks, which look for 2.
     */
    public static boolean isDrawVideoSoundTypeOne(AdInfo adInfo) {
        return adInfo != null && adInfo.adDrawInfo != null && adInfo.adDrawInfo.videoSoundType == 1;
    }

    /**
     * Mirrors the banner rule: types 0 and 1 allow auto-play, while types 2 and 3 each have a
     * separate check below.
     */
    public static boolean isFeedAutoPlayAllowed(AdInfo adInfo) {
        if (adInfo == null || adInfo.adFeedInfo == null) {
            return false;
        }
        final int i = adInfo.adFeedInfo.videoAutoPlayType;
        return i == 1 || i == 0;
    }

    public static boolean isFeedVideoAutoPlayTypeTwo(AdInfo adInfo) {
        return adInfo != null && adInfo.adFeedInfo != null && adInfo.adFeedInfo.videoAutoPlayType == 2;
    }

    public static boolean isFeedVideoAutoPlayTypeThree(AdInfo adInfo) {
        return adInfo != null && adInfo.adFeedInfo != null && adInfo.adFeedInfo.videoAutoPlayType == 3;
    }

    /**
     * A global disable from ConfigService2 overrides the ad. If that service is not registered,
     * the ad's own data decides. The ad then needs a non-empty processed H5 URL and enableAdBrowse
     * equal to 1.
     */
    public static boolean isAdBrowseEnabled(AdInfo adInfo) {
        final ConfigService2 configService2 = ServiceProvider.get(ConfigService2.class);
        if (configService2 != null && configService2.isAdBrowseDisabled()) {
            return false;
        }
        return !TextUtils.isEmpty(getProcessedH5Url(adInfo)) && adInfo.adStyleInfo.adBrowseInfo.enableAdBrowse == 1;
    }

    /**
     * An empty server description is replaced by a built-in default, so the result is never empty
     * from a missing value.
     */
    @NonNull
    public static String getAdBrowseRewardDescription(@NonNull AdInfo adInfo) {
        final String rewardDescription = adInfo.adStyleInfo.adBrowseInfo.rewardDescription;
        if (TextUtils.isEmpty(rewardDescription)) {
            return StringDecoder.decrypt(new byte[]{}, 102);
        }
        return rewardDescription;
    }

    /**
     * Square videos count as vertical because the comparison is <=. With no video feature, the
     * empty feature's dimensions are compared.
     */
    public static boolean isVideoVertical(@NonNull AdInfo adInfo) {
        final AdInfo.AdMaterialInfo.MaterialFeature materialFeature = getPrimaryMaterialFeature(adInfo);
        return materialFeature.videoWidth <= materialFeature.videoHeight;
    }

    /**
     * Cases fall through: types 2 and 3 first scan image features, then video features' covers,
     * then type-3 features' covers. Type 1 starts at the video step, type 8 checks only type-3
     * features, and other types return the empty string.
     */
    @Deprecated
    @NonNull
    public static String getFirstCoverUrl(@NonNull AdInfo adInfo) {
        String coverImageUrl = "";
        switch (getMaterialType(adInfo)) {
            case 2:
            case 3:
                // For an image feature, its own materialUrl is preferred over its coverUrl, and
                // the first feature with either one ends the search.
                for (AdInfo.AdMaterialInfo.MaterialFeature materialFeature : adInfo.adMaterialInfo.materialFeatureList) {
                    if (materialFeature.featureType == 2) {
                        if (!TextUtils.isEmpty(materialFeature.materialUrl)) {
                            return materialFeature.materialUrl;
                        }
                        if (!TextUtils.isEmpty(materialFeature.coverUrl)) {
                            return materialFeature.coverUrl;
                        }
                    }
                }
            // Reached directly for video ads, or by fall-through when no image feature had a
            // usable URL.
            case 1:
                for (AdInfo.AdMaterialInfo.MaterialFeature materialFeature : adInfo.adMaterialInfo.materialFeatureList) {
                    if (materialFeature.featureType == 1) {
                        if (!TextUtils.isEmpty(materialFeature.coverUrl)) {
                            return materialFeature.coverUrl;
                        }
                    }
                }
            // Last step for every listed type; only type-3 features' cover URLs are considered.
            case 8:
                for (AdInfo.AdMaterialInfo.MaterialFeature materialFeature : adInfo.adMaterialInfo.materialFeatureList) {
                    if (materialFeature.featureType == 3) {
                        if (!TextUtils.isEmpty(materialFeature.coverUrl)) {
                            return materialFeature.coverUrl;
                        }
                    }
                }
        }
        // The empty string is returned when nothing matched, never null.
        return coverImageUrl;
    }

    /**
     * Video ads measure the video feature and other ads the image feature. Material width and
     * height are compared here, not video dimensions, and a square counts as not vertical.
     */
    public static boolean isCurrentMaterialVertical(AdInfo adInfo) {
        AdInfo.AdMaterialInfo.MaterialFeature feature;
        feature = isVideoMaterial(adInfo) ? getPrimaryMaterialFeature(adInfo) : getSecondaryMaterialFeature(adInfo);
        return feature.height > feature.width;
    }

    /**
     * Takes the first feature whatever its type. An empty list or a null first element yields a
     * fresh empty feature, so callers never get null.
     */
    @NonNull
    public static AdInfo.AdMaterialInfo.MaterialFeature getFirstMaterialFeatureOrEmpty(@NonNull AdInfo adInfo) {
        final List<AdInfo.AdMaterialInfo.MaterialFeature> materialFeatureList = adInfo.adMaterialInfo.materialFeatureList;
        final AdInfo.AdMaterialInfo.MaterialFeature materialFeature =
                materialFeatureList.size() > 0 ? materialFeatureList.get(0) : null;
        return materialFeature == null ? new AdInfo.AdMaterialInfo.MaterialFeature() : materialFeature;
    }

    /**
     * Unlike isVideoVertical, this uses material dimensions with a strict comparison, so square
     * material is not vertical.
     */
    public static boolean isPrimaryMaterialVertical(AdInfo adInfo) {
        AdInfo.AdMaterialInfo.MaterialFeature feature;
        feature = getPrimaryMaterialFeature(adInfo);
        return feature.height > feature.width;
    }

    /**
     * adPreloadInfo must be non-null; there is no guard.
     */
    public static String getPreloadId(AdInfo adInfo) {
        final AdInfo.AdPreloadInfo adPreloadInfo = adInfo.adPreloadInfo;
        return adPreloadInfo.preloadId;
    }

    /**
     * Only image-type ads (normalized 2 or 3) contribute. URLs of image features are collected in
     * list order and empty ones are skipped. Other ads get an empty mutable list.
     */
    @NonNull
    public static List<String> getImageUrlList(@NonNull AdInfo adInfo) {
        List<String> list = new ArrayList<>();
        if (getMaterialType(adInfo) != 2
                && getMaterialType(adInfo) != 3) {
            return list;
        }

        for (AdInfo.AdMaterialInfo.MaterialFeature materialFeature : adInfo.adMaterialInfo.materialFeatureList) {
            if (materialFeature.featureType == 2
                    && !TextUtils.isEmpty(materialFeature.materialUrl)) {
                list.add(materialFeature.materialUrl);
            }
        }

        return list;
    }

    /**
     * Video ads use the video feature's materialUrl. Other ads use the first image URL, or the
     * empty string when the list is empty.
     */
    @NonNull
    public static String getFirstMaterialUrl(@NonNull AdInfo adInfo) {
        String firstMaterialUrl = "";
        if (isVideoMaterial(adInfo)) {
            firstMaterialUrl = getMaterialUrl(adInfo);
        } else {
            final List<String> imageUrlList = getImageUrlList(adInfo);
            if (imageUrlList.size() > 0) {
                firstMaterialUrl = imageUrlList.get(0);
            }
        }
        return firstMaterialUrl;
    }

    public static boolean isVideoMaterial(@NonNull AdInfo adInfo) {
        return getMaterialType(adInfo) == 1;
    }

    /**
     * An image feature counts only if it has a non-empty URL; otherwise the empty fallback feature
     * is inspected.
     */
    public static boolean isSecondaryMaterialImage(@NonNull AdInfo adInfo) {
        return getSecondaryMaterialFeature(adInfo).featureType == 2;
    }

    // 服务端素材类型 5 对应本地类型 3，未知类型为 0
    public static int getMaterialType(AdInfo adInfo) {
        // Examples: server 5 returns 3, server 8 returns 8, server 4 returns 0. Most material
        // helpers here branch on this normalized value rather than on the raw field.
        switch (adInfo.adMaterialInfo.materialType) {
            case 1:
                return 1;
            case 2:
                return 2;
            case 5:
                return 3;
            case 8:
                return 8;
            default:
                return 0;
        }
    }

    public static boolean isDeeplinkReplaceAdaptaNeeded(AdInfo adInfo) {
        return adInfo.adConversionInfo.needDeeplinkReplaceAdapta;
    }

    public static boolean isH5JumpAppMarketIntercepted(AdInfo adInfo) {
        return adInfo.adConversionInfo.interceptH5JumpAppMkt;
    }

    /**
     * Passed through unchanged, with no unit conversion; conversion info must be present.
     */
    public static int getH5JumpInterceptTimeout(AdInfo adInfo) {
        return adInfo.adConversionInfo.interceptH5JumpTimeOut;
    }

    public static boolean isKeepPlayingSupported(AdInfo adInfo) {
        return adInfo.adConversionInfo.isSupportKeepPlaying;
    }

    /**
     * Returned as sent; conversion info must be present.
     */
    public static long getKeepPlayingBackOffTime(AdInfo adInfo) {
        return adInfo.adConversionInfo.keepPlayingBackOffTime;
    }

    /**
     * Parses the config string as a JSON object. A null or malformed string throws and yields
     * false, and an empty object also yields false.
     */
    public static boolean hasVideoPlayedNSConfig(AdInfo adInfo) {
        try {
            final JSONObject videoPlayedNSConfigJsonObject = new JSONObject(adInfo.adBaseInfo.videoPlayedNSConfig);
            return videoPlayedNSConfigJsonObject.length() != 0;
        } catch (Throwable ignored) {
        }
        return false;
    }

    /**
     * Splits on a built-in separator and keeps only positive integers. A non-numeric piece stops
     * parsing but keeps the values already added, e.g. pieces 5, 0, x give [5]. If nothing
     * positive survives, the list becomes [3], so the result is never null or empty.
     */
    @Nullable
    public static List<Integer> getVideoPlayedNSList(@NonNull AdInfo adInfo) {
        final String videoPlayedNS = adInfo.adBaseInfo.videoPlayedNS;
        List<Integer> parsedList = new ArrayList<>();

        if (!TextUtils.isEmpty(videoPlayedNS)) {
            try {
                final String[] splits = videoPlayedNS.split(StringDecoder.decrypt(new byte[]{47, 65, 61, 61, 10}, 170));
                for (String splitStr : splits) {
                    int split = Integer.parseInt(splitStr);
                    if (split > 0) {
                        parsedList.add(split);
                    }
                }
            } catch (Exception e) {
                Logger2.printStackTrace(e);
            }
        }

        if (parsedList.isEmpty()) {
            parsedList.add(3);
        }
        return parsedList;
    }

    /**
     * Starts from three defaults of 3 and overwrites them only when at least three pieces exist;
     * extra pieces are ignored. The array is updated in place, so a parse error after the first
     * assignment leaves a mix of parsed and default values. Zero or negative values pass through,
     * and the callers replace them.
     */
    @NonNull
    private static int[] parseDrawActionBarTimes(@NonNull AdInfo adInfo) {
        int[] times = new int[]{3, 3, 3};
        String timesStr = adInfo.adBaseInfo.mABParams.drawActionBarTimes;
        if (TextUtils.isEmpty(timesStr)) {
            return times;
        }
        try {
            String[] seperatedTimesStr = timesStr.split(StringDecoder.decrypt(new byte[]{}, 14));
            if (seperatedTimesStr.length >= 3) {
                times[0] = Integer.parseInt(seperatedTimesStr[0]);
                times[1] = Integer.parseInt(seperatedTimesStr[1]);
                times[2] = Integer.parseInt(seperatedTimesStr[2]);
            }
        } catch (Exception e) {
            Logger2.printStackTrace(e);
        }
        return times;
    }

    /**
     * A non-positive first value falls back to 3.
     */
    public static int getFirstActionBarTime(@NonNull AdInfo adInfo) {
        int[] result = parseDrawActionBarTimes(adInfo);
        return result[0] > 0 ? result[0] : 3;
    }

    /**
     * The result is cumulative: the first time plus the second interval. Example: times 2, 4, 6
     * give 2 and then 6.
     */
    public static int getSecondActionBarTime(@NonNull AdInfo adInfo) {
        int[] result = parseDrawActionBarTimes(adInfo);
        int internal = result[1] > 0 ? result[1] : 3;
        return internal + getFirstActionBarTime(adInfo);
    }

    /**
     * Cumulative over the second time: times 2, 4, 6 give 12, and defaults give 3, 6, 9. The
     * string is reparsed once for each nested call.
     */
    public static int getThirdActionBarTime(@NonNull AdInfo adInfo) {
        int[] result = parseDrawActionBarTimes(adInfo);
        int internal = result[2] > 0 ? result[2] : 3;
        return internal + getSecondActionBarTime(adInfo);
    }

    /**
     * Prefers the first-frame image with the video's dimensions. If that URL is missing or
     * invalid, or either dimension is 0, it switches to the cover URL with material dimensions and
     * marks the cover for cropping. The fourth constructor argument is always true here.
     */
    @NonNull
    public static com.kwad.sdk.core.response.model.CoverMaterial buildCoverMaterial(@NonNull AdInfo adInfo) {
        String url = AdInfoHelper.getFirstFrameUrl(adInfo);
        int width = AdInfoHelper.getVideoWidth(adInfo);
        int height = AdInfoHelper.getVideoHeight(adInfo);
        boolean needCrop = false;
        if (StringHelper.isNullString(url)
                || StringHelper.isInvalidUrl(url)
                || width == 0
                || height == 0) {
            url = AdInfoHelper.getFirstCoverUrl(adInfo);
            width = AdInfoHelper.getMaterialWidth(adInfo);
            height = AdInfoHelper.getMaterialHeight(adInfo);
            needCrop = true;
        }
        Logger2.d(ORIM.decrypt(new byte[]{}, 56),
                StringDecoder.decrypt(new byte[]{}, 221) + url + ORIM.decrypt(new byte[]{}, 240) + needCrop
                        + StringDecoder.decrypt(new byte[]{}, 22));

        com.kwad.sdk.core.response.model.CoverMaterial coverMaterial = new com.kwad.sdk.core.response.model.CoverMaterial(url, width, height,
                true, needCrop);
        return coverMaterial;
    }

    /**
     * An empty tip bar text falls back to a built-in default.
     */
    public static String getWebPageTipbarText(AdInfo adInfo) {
        final String webPageTipbarText = adInfo.downloadSafeInfo.webPageTipbarText;
        if (!TextUtils.isEmpty(webPageTipbarText)) {
            return webPageTipbarText;
        }
        return StringDecoder.decrypt(new byte[]{}, 176);
    }

    public static boolean isSecWindowPopSwitchOn(AdInfo adInfo) {
        return adInfo.downloadSafeInfo.secWindowPopSwitch;
    }

    public static boolean isSecWindowPopNoWifiSwitchOn(AdInfo adInfo) {
        return adInfo.downloadSafeInfo.secWindowPopNoWifiSwitch;
    }

    /**
     * Download ads read the compliance jump type and other ads the non-download region config.
     * Either path returns -1 when its config object is missing.
     */
    public static int getMaterialJumpType(AdInfo adInfo) {
        if (isDownloadInteraction(adInfo)) {
            if (adInfo.downloadSafeInfo.complianceInfo == null) {
                return -1;
            }
            return adInfo.downloadSafeInfo.complianceInfo.materialJumpType;
        } else {
            if (adInfo.unDownloadConf.unDownloadRegionConf == null) {
                return -1;
            }
            return adInfo.unDownloadConf.unDownloadRegionConf.materialJumpType;
        }
    }

    public static boolean isWebPageTipbarSwitchOn(AdInfo adInfo) {
        return adInfo.downloadSafeInfo.webPageTipbarSwitch;
    }

    public static int getCycleAggregateStyle(@NonNull AdInfo adInfo) {
        return adInfo.adInsertScreenInfo.cycleAggregateStyle;
    }

    public static int getRetainWindowBasedAdShowCount(@NonNull AdInfo adInfo) {
        return adInfo.adInsertScreenInfo.retainWindowBasedAdShowCount;
    }

    public static int getRetainWindowDailyShowCount(@NonNull AdInfo adInfo) {
        return adInfo.adInsertScreenInfo.retainWindowDailyShowCount;
    }

    public static int getRetainWindowStyle(@NonNull AdInfo adInfo) {
        return adInfo.adInsertScreenInfo.retainWindowStyle;
    }

    public static String getRetainWindowText(@NonNull AdInfo adInfo) {
        return adInfo.adInsertScreenInfo.retainWindowText;
    }

    /**
     * Skip is allowed for types 2 and 3, while the visibility check below accepts 0 and 2. So type
     * 2 is allowed and visible, 3 is allowed but hidden, and 0 is visible but not allowed.
     */
    public static boolean isSplashSkipAllowed(@NonNull AdInfo adInfo) {
        final int type = adInfo.adSplashInfo.skipType;
        return type == 2 || type == 3;
    }

    /**
     * Hidden whenever skipSecond is negative; the skip type is consulted only after that.
     */
    public static boolean isSplashSkipButtonVisible(@Nullable AdInfo adInfo) {
        if (!hasSplashSkipSecond(adInfo)) {
            return false;
        }
        final int type = adInfo.adSplashInfo.skipType;
        return type == 0 || type == 2;
    }

    /**
     * Zero counts as having a skip second; only negative values fail.
     */
    public static boolean hasSplashSkipSecond(@Nullable AdInfo adInfo) {
        final int skipSecond = adInfo.adSplashInfo.skipSecond;
        return skipSecond >= 0;
    }

    /**
     * Each level is null-checked, and only countdownShow equal to 1 means shown.
     */
    public static boolean isSplashCountdownShown(AdInfo adInfo) {
        return adInfo != null && adInfo.adSplashInfo != null && adInfo.adSplashInfo.countdownShow == 1;
    }

    public static boolean isSplashImpressionStatChangeOn(@NonNull AdInfo adInfo) {
        return adInfo.adSplashInfo.impressionStatisticalChangeSwitch;
    }

    /**
     * Limits outside the range (0, 1] use the 0.7f default, and the fraction becomes a whole
     * percent by truncating cast. Example: 0.5 gives 50.
     */
    public static int getSplashImpressionLimitPercent(@NonNull AdInfo adInfo) {
        final double limit = adInfo.adSplashInfo.impressionLimitSize;
        final double percent = (limit <= 0 || limit > 1) ? 0.7f : limit;
        return (int) (percent * 100);
    }

    public static boolean isDownloadPauseEnabled(AdInfo adInfo) {
        if (null != adInfo && adInfo.downloadSafeInfo != null) {
            return adInfo.downloadSafeInfo.downloadPauseEnable;
        }

        return false;
    }

    public static String getSdkExtraData(@NonNull AdInfo adInfo) {
        return adInfo.adBaseInfo.sdkExtraData;
    }

    /**
     * Compares innerAdType with 3; adStyleConfInfo must be present.
     */
    @Deprecated
    public static boolean isInnerAdTypeThree(@NonNull AdInfo adInfo) {
        final int three = 3;
        return adInfo.adStyleConfInfo.innerAdType == three;
    }

    public static boolean isAdvertiserFollowed(@NonNull AdInfo adInfo) {
        final AdInfo.AdvertiserInfo advertiserInfo = adInfo.advertiserInfo;
        return advertiserInfo.followed;
    }

    @Deprecated
    public static boolean isInnerAdTypeOne(@NonNull AdInfo adInfo) {
        final int one = 1;
        return adInfo.adStyleConfInfo.innerAdType == one;
    }

    /**
     * Counts below 200, including negatives, give null so no count is shown. 200 to 9999 show the
     * plain number, e.g. 5000. Counts of 10000 and above are divided by 10000 and formatted with a
     * built-in pattern and suffix.
     */
    @Nullable
    public static String getAdvertiserFansCountText(@NonNull AdInfo adInfo) {
        String fansCountText = null;

        final AdInfo.AdvertiserInfo advertiserInfo = adInfo.advertiserInfo;
        int fansCount = advertiserInfo.fansCount;
        if (fansCount >= 200 && fansCount < 10000) {
            fansCountText = String.valueOf(fansCount);
        } else if (fansCount >= 10000) {
            final DecimalFormat format = new DecimalFormat(ORIM.decrypt(new byte[]{}, 192));
            final double fansCountInWan = fansCount / (10000.0);
            final String fansCountInWanText = format.format(fansCountInWan) + StringDecoder.decrypt(new byte[]{}, 160);
            fansCountText = fansCountInWanText;
        }

        return fansCountText;
    }

    public static String getAdvertiserBrief(@NonNull AdInfo adInfo) {
        final AdInfo.AdvertiserInfo advertiserInfo = adInfo.advertiserInfo;
        return advertiserInfo.brief;
    }

    public static String getAdvertiserPortraitUrl(@NonNull AdInfo adInfo) {
        final AdInfo.AdvertiserInfo advertiserInfo = adInfo.advertiserInfo;
        return advertiserInfo.portraitUrl;
    }

    /**
     * True for innerAdType 4 or 5 only.
     */
    @Deprecated
    public static boolean isInnerAdTypeFourOrFive(@NonNull AdInfo adInfo) {
        final int innerAdType = adInfo.adStyleConfInfo.innerAdType;
        final int four = 4;
        final int five = 5;
        return innerAdType == four || innerAdType == five;
    }

    @Deprecated
    public static boolean isInnerAdTypeSeven(@NonNull AdInfo adInfo) {
        final int seven = 7;
        return adInfo.adStyleConfInfo.innerAdType == seven;
    }

    /**
     * Requires live type 1 and a nonzero advertiser user id; advertiserInfo must be present.
     */
    public static boolean isUniverseLiveAd(@NonNull AdInfo info) {
        return info.adBaseInfo.universeLiveType == 1 && AdInfoHelper.getAdvertiserUserId(info) != 0;
    }

    /**
     * Either the universe live flag or the legacy inner ad type 7 qualifies.
     */
    public static boolean isLiveAd(@NonNull AdInfo info) {
        return isUniverseLiveAd(info) || isInnerAdTypeSeven(info);
    }

    /**
     * The context comes from ConfigService when it is registered and is null otherwise. processUrl
     * also receives the client proofread flag from the base info.
     */
    public static String getProcessedDeeplinkUrl(@NonNull AdInfo adInfo) {
        final ConfigService configService = ServiceProvider.get(ConfigService.class);
        Context mContext = configService == null ? null : configService.getContext();
        return UrlHelper.processUrl(mContext, adInfo.adConversionInfo.deeplinkUrl, isClientProofreadTimeEnabled(adInfo));
    }


    public static String getAppDownloadUrl(@NonNull AdInfo adInfo) {
        final String appDownloadUrl = adInfo.adConversionInfo.appDownloadUrl;
        return appDownloadUrl;
    }

    public static AdProductInfo getAdProductInfo(AdInfo adInfo) {
        return adInfo.adProductInfo;
    }

    public static String getMarketUrl(@NonNull AdInfo adInfo) {
        return adInfo.adConversionInfo.marketUrl;
    }

    /**
     * Download ads never get the extra click reward, whatever the flag says. isExtraCardEnabled
     * reads the same flag without this exclusion.
     */
    public static boolean isExtraClickRewardEnabled(@NonNull AdInfo adInfo) {
        if (isDownloadInteraction(adInfo)) {
            return false;
        }

        return adInfo.adBaseInfo.extraClickReward;
    }


    /**
     * Like getFirstMaterialFeatureOrEmpty, except that emptiness is judged by ListHelper and a
     * null first element is returned as is.
     */
    public static AdInfo.AdMaterialInfo.MaterialFeature getFirstMaterialFeature(@NonNull AdInfo adInfo) {
        final List<AdInfo.AdMaterialInfo.MaterialFeature> featureList = adInfo.adMaterialInfo.materialFeatureList;
        if (ListHelper.isNotEmpty(featureList)) {
            return featureList.get(0);
        } else {
            return new AdInfo.AdMaterialInfo.MaterialFeature();
        }
    }

    public static String getPlaceholderText() {
        return StringDecoder.decrypt(new byte[]{}, 74);
    }

    /**
     * Logs a debug message when the push template id is empty; the pushTKInfo chain must exist.
     */
    public static boolean isPushTKTemplateAvailable(@NonNull AdInfo adInfo) {
        if (TextUtils.isEmpty(adInfo.adMatrixInfo.adDataV2.pushTKInfo.templateId)) {
            Logger2.d(ORIM.decrypt(new byte[]{}, 218), StringDecoder.decrypt(new byte[]{}, 112));
            return false;
        }
        return true;
    }

    /**
     * Off when the push switch is off, and on when no earlier show is recorded. Otherwise it is on
     * only when more time than the interval has passed since the last show. Example: with interval
     * 0, a push shown 600 s ago blocks and one shown 901 s ago passes.
     */
    public static boolean shouldShowAdPush(@NonNull AdInfo adInfo) {
        final boolean adPushSwitch = adInfo.adStyleConfInfo.adPushSwitch;
        boolean shouldShow = false;
        if (!adPushSwitch) {
            return false;
        }
        // Zero or negative means no show has been recorded yet.
        final long lastShowTime = PreferenceUtils.getLastAdPushShowTime();
        if (lastShowTime > 0L) {
            final long intervalTime = adInfo.adStyleConfInfo.adPushIntervalTime;
            // 未配置间隔时默认 900 秒
            final long intervalMs = (intervalTime <= 0L ? 900L : intervalTime) * 1000L;
            if (System.currentTimeMillis() - lastShowTime > intervalMs) {
                shouldShow = true;
            }
        } else {
            shouldShow = true;
        }
        Logger2.d(StringDecoder.decrypt(new byte[]{}, 190), ORIM.decrypt(new byte[]{}, 247) + shouldShow);
        return shouldShow;
    }

    /**
     * Multiplied in int arithmetic, so the millisecond result stays an int.
     */
    public static int getAdPushShowAfterTimeMs(@NonNull AdInfo adInfo) {
        return adInfo.adStyleConfInfo.adPushShowAfterTime * 1000;
    }

    /**
     * Uses video dimensions, not material width; buildCoverMaterial tries these first.
     */
    public static int getVideoWidth(@NonNull AdInfo adInfo) {
        return getPrimaryMaterialFeature(adInfo).videoWidth;
    }

    public static int getVideoHeight(@NonNull AdInfo adInfo) {
        return getPrimaryMaterialFeature(adInfo).videoHeight;
    }

    public static long getCreativeId(@NonNull AdInfo adInfo) {
        return adInfo.adBaseInfo.creativeId;
    }

    /**
     * Returns the first video feature's URL; ads without one get the empty feature's value.
     */
    public static String getMaterialUrl(@NonNull AdInfo adInfo) {
        return getPrimaryMaterialFeature(adInfo).materialUrl;
    }

    /**
     * Image ads (normalized type 2) take the duration from the image feature, and all other types
     * from the video feature.
     */
    public static int getVideoDuration(@NonNull AdInfo adInfo) {
        if (getMaterialType(adInfo) == 2) {
            return getSecondaryMaterialFeature(adInfo).videoDuration;
        } else {
            return getPrimaryMaterialFeature(adInfo).videoDuration;
        }
    }

    /**
     * Seconds widened to long milliseconds, e.g. 30 becomes 30000.
     */
    public static long getVideoDurationMs(@NonNull AdInfo adInfo) {
        return getVideoDuration(adInfo) * 1000L;
    }

    public static int getEcpm(@NonNull AdInfo adInfo) {
        return adInfo.adBaseInfo.ecpm;
    }

    /**
     * An empty h5Url returns the empty string without calling processUrl. Otherwise the context
     * and proofread flag are passed as in getProcessedDeeplinkUrl.
     */
    public static String getProcessedH5Url(@NonNull AdInfo adInfo) {
        final ConfigService configService = ServiceProvider.get(ConfigService.class);
        Context mContext = configService == null ? null : configService.getContext();
        if (TextUtils.isEmpty(adInfo.adConversionInfo.h5Url)) {
            return "";
        }
        return UrlHelper.processUrl(mContext, adInfo.adConversionInfo.h5Url, isClientProofreadTimeEnabled(adInfo));
    }

    //直播信息
    public static String getLiveServiceToken(@NonNull AdInfo adInfo) {
        // Values that StringHelper treats as null strings become empty, so callers get "" rather
        // than that value.
        final String liveServiceToken = adInfo.adConversionInfo.liveServiceToken;
        if (StringHelper.isNullString(liveServiceToken)) {
            return "";
        }
        return adInfo.adConversionInfo.liveServiceToken;
    }

    public static long getLiveVisitorId(@NonNull AdInfo adInfo) {
        return adInfo.adConversionInfo.liveVisitorId;
    }

    public static int getH5Type(@NonNull AdInfo adInfo) {
        return adInfo.adConversionInfo.h5Type;
    }

    public static long getAdvertiserUserId(@NonNull AdInfo adInfo) {
        return adInfo.advertiserInfo.userId;
    }

    /**
     * Starts from a built-in tip and replaces it only when a non-empty server tip exists, so the
     * result is never null.
     */
    @NonNull
    public static String getSplashSkipTips(AdInfo adInfo) {
        String skipTips = ORIM.decrypt(new byte[]{}, 143);
        if (adInfo != null && adInfo.adSplashInfo != null && adInfo.adSplashInfo.skipTips != null && !TextUtils.isEmpty(adInfo.adSplashInfo.skipTips)) {
            skipTips = adInfo.adSplashInfo.skipTips;
        }
        return skipTips;
    }

    public static AdInfo.CutRuleInfo getSplashCutRuleInfo(AdInfo adInfo) {
        return adInfo.adSplashInfo.cutRuleInfo;
    }

    public static int getSplashEndCardShowSecond(AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.splashEndCardTKInfo.endCardShowSecond;
    }

    public static boolean isSplashEndCardShowCountDown(AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.splashEndCardTKInfo.endCardShowCountDown;
    }

    public static int getActionBarCardType(AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.actionBarInfo.cardType;
    }

    /**
     * Returns 7 when draw info or its live type info is missing.
     */
    public static int getLiveActionBarCardType(AdInfo adInfo) {
        if (adInfo.adDrawInfo != null && adInfo.adDrawInfo.liveTypeInfo != null) {
            return adInfo.adDrawInfo.liveTypeInfo.actionbarCardType;
        }
        return 7;
    }

    public static String getLiveStreamId(AdInfo adInfo) {
        return adInfo.adBaseInfo.liveStreamId;
    }

    /**
     * Reads the raw server field, whereas isVideoMaterial uses the normalized type; they agree
     * because 1 maps to 1.
     */
    public static boolean isMaterialTypeVideo(AdInfo adInfo) {
        return adInfo.adMaterialInfo.materialType == 1;
    }

    /**
     * Delegates to formatWithFallback with a built-in format string.
     */
    @Deprecated
    public static String formatIntegerText(int count) {
        return formatWithFallback(count, StringDecoder.decrypt(new byte[]{}, 227));
    }


    /**
     * An empty real app name is replaced by a built-in default.
     */
    @NonNull
    public static String getRealAppNameOrDefault(@NonNull AdInfo adInfo) {
        String realAppName = getRealAppName(adInfo);
        if (TextUtils.isEmpty(realAppName)) {
            return ORIM.decrypt(new byte[]{}, 208);
        } else {
            return realAppName;
        }
    }

    /**
     * A null fallback is replaced by a built-in pattern. The pattern is then used as a
     * String.format template with count as its only argument.
     */
    public static String formatWithFallback(int count, @Nullable String fallback) {
        if (fallback == null) {
            fallback = ORIM.decrypt(new byte[]{}, 211);
        }

        return String.format(fallback, count);
    }

    //广告主原始名称
    @NonNull
    public static String getAdvertiserRawUserName(@NonNull AdInfo adInfo) {
        return adInfo.advertiserInfo.rawUserName;
    }

    /**
     * Derivative material types are codes 6 and 2 only.
     */
    public static boolean isDerivativeMaterialType(@NonNull AdInfo adInfo) {
        int derivativeMaterialType = adInfo.adMaterialInfo.derivativeMaterialType;
        return derivativeMaterialType == 6 || derivativeMaterialType == 2;
    }

    /**
     * Returns 0 for a null AdInfo even though the parameter is annotated non-null.
     */
    public static int getCampaignType(@NonNull AdInfo adInfo) {
        if (null == adInfo) {
            return 0;
        }
        return adInfo.adBaseInfo.campaignType;
    }

    /**
     * Scans the feature list in order for the first non-null image feature (type 2) with a
     * non-empty URL. If none exists, it logs a warning and returns a fresh empty feature, so
     * callers can read fields without null checks.
     */
    @NonNull
    public static AdInfo.AdMaterialInfo.MaterialFeature getSecondaryMaterialFeature(@NonNull AdInfo adInfo) {
        for (AdInfo.AdMaterialInfo.MaterialFeature materialFeature : adInfo.adMaterialInfo.materialFeatureList) {
            if (materialFeature != null && materialFeature.featureType == 2 && !TextUtils.isEmpty(materialFeature.materialUrl)) {
                return materialFeature;
            }
        }
        Logger2.w(ORIM.decrypt(new byte[]{}, 161), ORIM.decrypt(new byte[]{}, 36));
        return new AdInfo.AdMaterialInfo.MaterialFeature();
    }

    /**
     * Same scan for video features (type 1). Many size, URL, duration and cover helpers build on
     * this, so it decides which feature they all describe.
     */
    @NonNull
    public static AdInfo.AdMaterialInfo.MaterialFeature getPrimaryMaterialFeature(@NonNull AdInfo adInfo) {
        for (AdInfo.AdMaterialInfo.MaterialFeature materialFeature : adInfo.adMaterialInfo.materialFeatureList) {
            if (materialFeature != null && materialFeature.featureType == 1 && !TextUtils.isEmpty(materialFeature.materialUrl)) {
                return materialFeature;
            }
        }
        Logger2.w(StringDecoder.decrypt(new byte[]{}, 121), StringDecoder.decrypt(new byte[]{}, 130));
        return new AdInfo.AdMaterialInfo.MaterialFeature();
    }

    /**
     * Returns 0 for a null AdInfo; base info must be present otherwise.
     */
    public static int getIndustryFirstLevelId(@NonNull AdInfo adInfo) {
        if (null == adInfo) {
            return 0;
        }
        AdInfo.AdBaseInfo adBaseInfo = adInfo.adBaseInfo;
        return adBaseInfo.industryFirstLevelId;
    }

    /**
     * 宽度始终取primaryMaterialFeature的值
     */
    private static int getMaterialWidth(@NonNull AdInfo adInfo) {
        return getPrimaryMaterialFeature(adInfo).width;
    }

    // AdInfo.webUriSourceType - 浏览器溯源类型
    public static int getWebUriSourceType(@NonNull AdInfo adInfo) {
        // Returns 0 for a null AdInfo; conversion info must be present otherwise.
        if (null == adInfo) {
            return 0;
        }
        AdInfo.AdConversionInfo adConversionInfo = adInfo.adConversionInfo;
        return adConversionInfo.webUriSourceType;
    }

    /**
     * Compares the raw source type with 2 and has no null guard.
     */
    public static boolean isWebUriSourceTypeTwo(@NonNull AdInfo adInfo) {
        return adInfo.adConversionInfo.webUriSourceType == 2;
    }

    /**
     * Resolves the AdInfo through AdTemplateHelper, then reads the nested template id without null
     * checks.
     */
    public static String getRewardWebTaskCloseTemplateId(AdTemplate template) {
        return AdTemplateHelper.getAdInfo(template).adMatrixInfo.adDataV2.rewardWebTaskCloseInfo.templateId;
    }

    /**
     * This and the two card-type getters below return 0 for a null AdInfo and otherwise read
     * adStyleConfInfo directly.
     */
    public static int getActionBarType(AdInfo adInfo) {
        return null == adInfo ? 0 : adInfo.adStyleConfInfo.actionBarType;
    }

    public static int getEndCardType(AdInfo adInfo) {
        return null == adInfo ? 0 : adInfo.adStyleConfInfo.endCardType;
    }

    public static int getConfirmCardType(AdInfo adInfo) {
        return null == adInfo ? 0 : adInfo.adStyleConfInfo.confirmCardType;
    }

    /**
     * Each level is null-checked, and any missing level gives false.
     */
    public static boolean isDeeplinkOptimizeSwitchOn(AdInfo adInfo) {
        if (adInfo != null && adInfo.adBaseInfo != null) {
            AdInfo.H5Config apiExpParam = adInfo.adBaseInfo.apiExpParam;
            if (apiExpParam != null) {
                return apiExpParam.deeplinkOptimizeSwitch;
            }
        }
        return false;
    }

    /**
     * Goes through AdTemplateHelper and reads apiExpParam with no null checks, unlike
     * isDeeplinkOptimizeSwitchOn.
     */
    public static boolean isAggregateMiddlePageShowPathSwitchOn(AdTemplate template) {
        return AdTemplateHelper.getAdInfo(template).adBaseInfo.apiExpParam.aggregateMiddlePageShowPathSwitch;
    }

    public static int getBannerVideoAutoPlayType(AdInfo adInfo) {
        return adInfo.adBannerInfo.videoAutoPlayType;
    }

    public static boolean isBannerSupportCarousel(AdInfo adInfo) {
        return adInfo.adBannerInfo.isSupportCarousel;
    }

    /**
     * Any exception along the nested chain, such as a missing level, is swallowed and yields
     * false.
     */
    public static boolean isStyleComponentEnabled(AdInfo adInfo) {
        boolean enable = false;
        try {
            AdMatrixInfo.StyleComponentInfo info = adInfo.adMatrixInfo.adDataV2.styleComponentInfo;
            if (info != null) {
                enable = info.styleComponentFlag;
            }
        } catch (Throwable ignore) {
            //ignore
        }
        return enable;
    }

    /**
     * Builds a JSON string of the play-card and end-card page ids, using 0 for a missing card. A
     * missing info block, or any exception, gives the empty string.
     */
    public static String getComponentParamJson(AdInfo adInfo) {
        try {
            AdMatrixInfo.StyleComponentInfo info = adInfo.adMatrixInfo.adDataV2.styleComponentInfo;
            if (info != null) {
                long pageId = info.playCardInfo != null ? info.playCardInfo.pageId : 0;
                long endCardPageId = info.endCardInfo != null ? info.endCardInfo.pageId : 0;
                return AdMatrixInfo.ComponentParam.obtain()
                        .setPageId(pageId).setEndCardPageId(endCardPageId).toJson().toString();
            }
        } catch (Throwable ignore) {
            //ignore
        }
        return "";
    }

    public static int getOcpcActionType(@NonNull AdInfo adInfo) {
        if (null == adInfo) {
            return 0;
        }

        return adInfo.ocpcActionType;
    }

    public static boolean isKsUaPatternEnabled(AdInfo adInfo) {
        return adInfo.ksUaPattern;
    }

    public static boolean isUnionMark(AdInfo adInfo) {
        return adInfo.unionMark;
    }

    /**
     * A built-in label is used for a null AdInfo or an empty server label.
     */
    public static String getOpenAppLabel(@Nullable AdInfo adInfo) {
        if (adInfo != null && !TextUtils.isEmpty(adInfo.adBaseInfo.openAppLabel)) {
            return adInfo.adBaseInfo.openAppLabel;
        }
        return ORIM.decrypt(new byte[]{}, 108);
    }

    /**
     * Order matters. A non-null template whose scene has ad style 2 and is not a live ad returns
     * its own label first. A null template then gets a second label, and an empty server label a
     * third. Live ads of style 2 go on to the server label.
     */
    public static String getInstallAppLabel(AdTemplate adTemplate) {
        boolean isAdHidePreloadToast = adTemplate != null
                && adTemplate.mAdScene != null
                && adTemplate.mAdScene.getAdStyle() == 2
                && !isInnerAdTypeSeven(AdTemplateHelper.getAdInfo(adTemplate))
                && !isUniverseLiveAd(AdTemplateHelper.getAdInfo(adTemplate));
        if (isAdHidePreloadToast) {
            return StringDecoder.decrypt(new byte[]{}, 119);
        }

        if (adTemplate == null) {
            return StringDecoder.decrypt(new byte[]{}, 143);
        }

        AdInfo adInfo = AdTemplateHelper.getAdInfo(adTemplate);

        if (TextUtils.isEmpty(adInfo.adBaseInfo.installAppLabel)) {
            return ORIM.decrypt(new byte[]{}, 133);
        }
        return adInfo.adBaseInfo.installAppLabel;
    }

    private static boolean isUseNativeForOuterLiveAd(@NonNull AdInfo adInfo) {
        return adInfo.adStyleConfInfo.useNativeForOuterLiveAd;
    }

    /**
     * True only for universe live ads that have a live URL and are not set to use the native path.
     */
    public static boolean isOuterLiveAdWithLiveUrl(@NonNull AdInfo adInfo) {
        return isUniverseLiveAd(adInfo) &&
                !TextUtils.isEmpty(AdMatrixHelper.getLiveUrl(adInfo)) &&
                !isUseNativeForOuterLiveAd(adInfo);
    }

    /**
     * Needs adRewardInfo and its callback strategy block to be present; the value is already in
     * milliseconds.
     */
    public static long getCallBackAdvanceMs(@NonNull AdInfo adInfo) {
        final AdInfo.AdRewardInfo adRewardInfo = adInfo.adRewardInfo;
        final AdInfo.CallBackStrategyInfo callBackStrategyInfo = adRewardInfo.callBackStrategyInfo;
        return callBackStrategyInfo.callBackAdvanceMs;
    }

    public static boolean isServerCheckSwitchOn(@NonNull AdInfo adInfo) {
        final AdInfo.AdRewardInfo adRewardInfo = adInfo.adRewardInfo;
        final AdInfo.CallBackStrategyInfo callBackStrategyInfo = adRewardInfo.callBackStrategyInfo;
        return callBackStrategyInfo.serverCheckSwitch;
    }

    public static boolean isRewardAdvanceSwitchOn(AdInfo adInfo) {
        return adInfo.adRewardInfo.callBackStrategyInfo.rewardAdvanceSwitch;
    }


    /**
     * Needs the fraud-verify block to be present; this and the next getter read it without guards.
     */
    public static boolean isRewardFraudVerifySwitchOn(@NonNull AdInfo adInfo) {
        final AdInfo.AdRewardInfo adRewardInfo = adInfo.adRewardInfo;
        final AdInfo.RewardFraudVerifyInfo rewardFraudVerifyInfo = adRewardInfo.rewardFraudVerifyInfo;
        return rewardFraudVerifyInfo.fraudVerifySwitch;
    }

    public static long getRewardFraudVerifyAdvanceMs(@NonNull AdInfo adInfo) {
        final AdInfo.AdRewardInfo adRewardInfo = adInfo.adRewardInfo;
        final AdInfo.RewardFraudVerifyInfo rewardFraudVerifyInfo = adRewardInfo.rewardFraudVerifyInfo;
        return rewardFraudVerifyInfo.fraudVerifyAdvanceMs;
    }

    /**
     * Copies display fields into the public KSAdInfoData. The creative id is set inside its own
     * try block, so a failure there still returns the partly filled object.
     */
    public static KSAdInfoData convertToKsAdInfoData(AdInfo adInfo) {
        KSAdInfoData adInfoData = KSAdInfoData.obtain()
                .setAdDescription(getAdDescription(adInfo))
                .setProductName(getProductName(adInfo))
                .setAdSource(getAdSourceDescription(adInfo))
                .setVideoUrl(getMaterialUrl(adInfo))
                .setMaterialType(getMaterialType(adInfo))
                .setAppIconUrl(getAppIconUrl(adInfo))
                .setAppName(getAppName(adInfo))
                .setImageList(getImageUrlsForDisplay(adInfo))

                .setVideoCoverImageUrl(getPrimaryCoverUrl(adInfo))
                .setInteractionType(getInteractionType(adInfo));

        try {
            final long creativeId = getCreativeId(adInfo);
            adInfoData.setCreativeId(creativeId);
        } catch (Throwable ignored) {
        }

        return adInfoData;
    }

    /**
     * Same selection as getImageUrlList: only normalized types 2 and 3, only image features with
     * non-empty URLs, in list order.
     */
    private static List<String> getImageUrlsForDisplay(AdInfo adInfo) {
        List<String> imageList = new ArrayList<>();
        final int materialType = getMaterialType(adInfo);
        if (materialType == 2 || materialType == 3) {
            for (AdInfo.AdMaterialInfo.MaterialFeature materialFeature : adInfo.adMaterialInfo.materialFeatureList) {
                if (materialFeature.featureType == 2
                        && !TextUtils.isEmpty(materialFeature.materialUrl)) {
                    imageList.add(materialFeature.materialUrl);
                }
            }
        }
        return imageList;
    }

    /**
     * Returns null rather than an empty string when the video feature has no cover.
     */
    private static String getPrimaryCoverUrl(AdInfo adInfo) {
        AdInfo.AdMaterialInfo.MaterialFeature feature = getPrimaryMaterialFeature(adInfo);
        if (!TextUtils.isEmpty(feature.coverUrl)) {
            return feature.coverUrl;
        }
        return null;
    }

    /**
     * Uses the app icon only for download ads with a non-empty icon; every other case falls back
     * to the advertiser portrait. Example: a landing-page ad with an icon still shows the
     * portrait.
     */
    public static String getAppIconUrl(@NonNull AdInfo adInfo) {
        final String appIconUrl = adInfo.adBaseInfo.appIconUrl;
        return TextUtils.isEmpty(appIconUrl) || !isDownloadInteraction(adInfo) ? adInfo.advertiserInfo.portraitUrl : appIconUrl;
    }

    public static String getMediaSmallAppId(AdInfo adInfo) {
        return adInfo.adConversionInfo.smallAppJumpInfo.mediaSmallAppId;
    }

    /**
     * All three jump fields must be non-empty, and null info gives false.
     */
    public static boolean isSmallAppJumpValid(AdInfo.SmallAppJumpInfo adInfo) {
        if (adInfo == null) {
            return false;
        }
        return !TextUtils.isEmpty(adInfo.mediaSmallAppId) && !TextUtils.isEmpty(adInfo.originId) && !TextUtils.isEmpty(adInfo.smallAppJumpUrl);
    }

    /**
     * Places the count between two built-in text fragments.
     */
    public static String buildIntegerString(int count) {
        StringBuilder sb = new StringBuilder(ORIM.decrypt(new byte[]{}, 127));
        sb.append(count);
        sb.append(ORIM.decrypt(new byte[]{}, 22));
        return sb.toString();
    }

    public static String getDownloadFilePath(AdInfo adInfo) {
        return adInfo.downloadFilePath;
    }

    /**
     * Photo id of the first video feature; with none, the empty feature's default is returned.
     */
    public static long getPhotoId(@NonNull AdInfo adInfo) {
        final AdInfo.AdMaterialInfo.MaterialFeature materialFeature = getPrimaryMaterialFeature(adInfo);
        return materialFeature.photoId;
    }

    @Nullable
    public static List<Integer> getSlideAngles(@NonNull AdInfo adInfo) {
        // The full chain down to slideInfo must exist; the returned list is handed out directly.
        return adInfo.adMatrixInfo.adDataV2.dynamicAdStyleInfo.slideInfo.angle;
    }

    public static boolean isAppSecondConfirmationSwitchOn(AdInfo adInfo) {
        return adInfo.adConversionInfo.appSecondConfirmationSwitch;
    }

    public static boolean isH5SecondConfirmationSwitchOn(AdInfo adInfo) {
        return adInfo.adConversionInfo.h5SecondConfirmationSwitch;
    }

    /**
     * Uses the same fall-through order as getFirstCoverUrl but reads firstFrame at every step.
     * Types 2 and 3 try image features, then video features, then type-3 features, and unknown
     * types give the empty string.
     */
    public static String getFirstFrameUrl(@NonNull AdInfo adInfo) {
        String firstFrameUrl = "";
        switch (getMaterialType(adInfo)) {
            case 2:
            case 3:
                for (AdInfo.AdMaterialInfo.MaterialFeature materialFeature : adInfo.adMaterialInfo.materialFeatureList) {
                    if (materialFeature.featureType == 2 && !TextUtils.isEmpty(materialFeature.firstFrame)) {
                        return materialFeature.firstFrame;
                    }
                }
            case 1:
                for (AdInfo.AdMaterialInfo.MaterialFeature materialFeature : adInfo.adMaterialInfo.materialFeatureList) {
                    if (materialFeature.featureType == 1) {
                        if (!TextUtils.isEmpty(materialFeature.firstFrame)) {
                            return materialFeature.firstFrame;
                        }
                    }
                }

            case 8:
                for (AdInfo.AdMaterialInfo.MaterialFeature materialFeature : adInfo.adMaterialInfo.materialFeatureList) {
                    if (materialFeature.featureType == 3) {
                        if (!TextUtils.isEmpty(materialFeature.firstFrame)) {
                            return materialFeature.firstFrame;
                        }
                    }
                }
        }
        return firstFrameUrl;
    }

    /**
     * Image types return the first non-empty blur URL of an image feature, or else fall into the
     * video case. That case takes the blur URL of the first listed feature whatever its type,
     * which may itself be empty. Type 8 and unknown types return the empty string.
     */
    public static String getBlurBackgroundUrl(@NonNull AdInfo adInfo) {
        String materialUrl = "";
        List<AdInfo.AdMaterialInfo.MaterialFeature> materialFeatureList
                = adInfo.adMaterialInfo.materialFeatureList;
        switch (getMaterialType(adInfo)) {
            case 2:
            case 3:
                for (AdInfo.AdMaterialInfo.MaterialFeature materialFeature : materialFeatureList) {
                    if (materialFeature.featureType == 2) {
                        if (!TextUtils.isEmpty(materialFeature.blurBackgroundUrl)) {
                            return materialFeature.blurBackgroundUrl;
                        }
                    }
                }
            case 1:
                materialUrl = getFirstMaterialFeatureOrEmpty(adInfo).blurBackgroundUrl;
                break;
            default:
                break;
        }
        return materialUrl;
    }

    public static boolean isSupportThirdDownload(@NonNull AdInfo adInfo) {
        return adInfo.adConversionInfo.supportThirdDownload == 1;
    }

    /**
     * True only when reservation info is present and non-empty and the inner ad type is 2.
     */
    @Deprecated
    public static boolean hasMerchantLiveReservation(@NonNull AdTemplate template) {
        AdInfo adInfo = AdTemplateHelper.getAdInfo(template);
        AdMatrixInfo.MerchantLiveReservationInfo merchantLiveReservationInfo =
                AdMatrixHelper.getMerchantLiveReservationInfo(template);
        boolean notEmpty = merchantLiveReservationInfo != null && !merchantLiveReservationInfo.isEmpty();

        return notEmpty && adInfo.adStyleConfInfo.innerAdType == 2;
    }

    /**
     * Inserts the fan count text into a built-in template and colours the first occurrence of the
     * count. Returns null when the count is below the display threshold or the template output
     * does not contain it. SPAN_INCLUSIVE_INCLUSIVE extends the colour to text later inserted at
     * either edge.
     */
    @Nullable
    public static SpannableString buildFansCountSpannable(AdInfo adInfo, @ColorInt int colorInt) {
        String fansCountText = getAdvertiserFansCountText(adInfo);
        if (fansCountText == null) {
            return null;
        }

        String fansCountFormat = StringDecoder.decrypt(new byte[]{}, 100);
        String fansCountStr = String.format(fansCountFormat, fansCountText);
        int fanStartIndex = fansCountStr.indexOf(fansCountText);
        if (fanStartIndex >= 0) {
            SpannableString fansCountSpannable = new SpannableString(fansCountStr);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(colorInt);
            fansCountSpannable.setSpan(colorSpan, fanStartIndex, fanStartIndex + fansCountText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            return fansCountSpannable;
        }

        return null;
    }

    /**
     * Download ads use the app name as the title and other ads the product name. An empty result
     * falls back to the advertiser's raw name, then to a built-in default.
     */
    @NonNull
    public static String getAdTitle(@NonNull AdInfo adInfo) {
        String title;
        if (isDownloadInteraction(adInfo)) {
            title = getAppName(adInfo);
        } else {
            title = getProductName(adInfo);
        }

        if (TextUtils.isEmpty(title)) {
            title = getAdvertiserRawUserName(adInfo);
        }

        if (TextUtils.isEmpty(title)) {
            title = StringDecoder.decrypt(new byte[]{}, 154);
        }

        return title;
    }

    /**
     * Returns the interact template id, the same field isRewardVideoInteractEnabled checks, read
     * without null guards.
     */
    public static String getCardTkTemplateId(AdTemplate adTemplate) {
        return AdTemplateHelper.getAdInfo(adTemplate).adMatrixInfo.adDataV2.rewardVideoInteractInfo.templateId;
    }

    /**
     * Reads the end card template id through AdTemplateHelper, with no null guards.
     */
    public static String getPageTkTemplateId(AdTemplate adTemplate) {
        return AdTemplateHelper.getAdInfo(adTemplate).adMatrixInfo.adDataV2.endCardInfo.templateId;
    }

    public static int getInstallDismissType(AdInfo adInfo) {
        return adInfo.adStyleConfInfo.installDismissType;
    }

    /**
     * Any nonzero dismiss type counts as auto-dismiss on install.
     */
    public static boolean isAutoDismissOnInstall(AdInfo adInfo) {
        return getInstallDismissType(adInfo) != 0;
    }

    /**
     * An install check is needed exactly when the ad is a download interaction.
     */
    public static boolean isInstallCheckNeeded(AdInfo adInfo) {
        return isDownloadInteraction(adInfo);
    }

    /**
     * Reads extraClickReward without the download exclusion that isExtraClickRewardEnabled
     * applies.
     */
    public static boolean isExtraCardEnabled(AdInfo adInfo) {
        return adInfo.adBaseInfo.extraClickReward;
    }

    /**
     * Only enableSkipAd equal to 1 counts; any other value keeps normal playback.
     */
    public static boolean shouldSkipToEndDirectly(AdInfo adInfo) {
        return adInfo.adBaseInfo.enableSkipAd == 1;
    }
}
