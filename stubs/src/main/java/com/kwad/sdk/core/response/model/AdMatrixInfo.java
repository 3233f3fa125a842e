/*
 * Plain data holders whose only behaviour is MerchantLiveReservationInfo.isEmpty, which checks
 * just the title. adDataV2 and most of the nested infos it holds start non-null, and
 * SlideInfo.angle starts as an empty list, so callers can chain reads such as
 * adDataV2.splashInfo.interactionInfo.slideInfo without null checks. Other fields, such as styles,
 * tag, templateDataList and feedInfo, stay null until something assigns them. ComponentParam's
 * setters return this, so obtain().setPageId(..).setEndCardPageId(..) can be chained; endPageId
 * has no setter. MatrixTemplate extends the base package's ResponseModel, while the other classes
 * extend this package's.
 */
package com.kwad.sdk.core.response.model;

import java.util.ArrayList;
import java.util.List;

// Stand-in for the Kuaishou ad SDK's AdMatrixInfo: an ad's template (matrix) data, its parts as nested models.
public class AdMatrixInfo extends ResponseModel {
    public AdDataV2 adDataV2 = new AdDataV2();
    public Styles styles;
    public List<MatrixTag> tag;

    public static class RewardWebTaskCloseInfo extends ResponseModel {
        public String templateId;
        public int webConfirmCardType;
    }

    public static class SlideInfo extends ResponseModel {
        public List<Integer> angle = new ArrayList<>();
    }

    public static class ComponentTemplateInfo extends ResponseModel {
        public long pageId;
    }

    public static class RotateDegreeInfo extends ResponseModel {
        public int direction;
        public int rotateDegree;
    }

    public static class SplashEndCardTKInfo extends ResponseModel {
        public boolean endCardShowCountDown;
        public int endCardShowSecond;
        public int endCardCountDaily;
        public boolean endCardFullScreenClick;
    }

    public static class RewardVideoTaskInfo extends ResponseModel {
        public int showTime;
        public String templateId;
        public int taskType;
        public int thresholdTime;
        public int duration;
    }

    public static class RewardVideoInteractInfo extends ResponseModel {
        public int dayMaxLimit;
        public int intervalShow;
        public int rewardTime;
        public int showTime;
        public String templateId;
        public int duration;
        public int style;
        public String successfulMsg;
        public String errorMsg;
        public StyleInfo styleInfo;
    }

    public static class PushTKInfo extends ResponseModel {
        public String templateId;
    }

    public static class DynamicAdStyleInfo extends ResponseModel {
        public AdMatrixInfo.SlideInfo slideInfo = new AdMatrixInfo.SlideInfo();
    }

    public static class ActionBarInfoNew extends ResponseModel {
        public int cardType;
        public long maxTimeOut;
    }

    public static class ComponentParam extends ResponseModel {
        public long pageId;
        public long endCardPageId;
        public long endPageId;

        public static ComponentParam obtain() {
            return new ComponentParam();
        }

        public ComponentParam setPageId(long pageId) {
            this.pageId = pageId;
            return this;
        }

        public ComponentParam setEndCardPageId(long endCardPageId) {
            this.endCardPageId = endCardPageId;
            return this;
        }
    }

    public static class StyleComponentInfo extends ResponseModel {
        public AdMatrixInfo.ComponentTemplateInfo endCardInfo = new AdMatrixInfo.ComponentTemplateInfo();
        public AdMatrixInfo.ComponentTemplateInfo playCardInfo = new AdMatrixInfo.ComponentTemplateInfo();
        public boolean styleComponentFlag;
    }

    public static class RotateInfo extends ResponseModel {
        public AdMatrixInfo.RotateDegreeInfo x = new AdMatrixInfo.RotateDegreeInfo();
        public AdMatrixInfo.RotateDegreeInfo y = new AdMatrixInfo.RotateDegreeInfo();
        public AdMatrixInfo.RotateDegreeInfo z = new AdMatrixInfo.RotateDegreeInfo();
        public String title;
        public String subTitle;
        public DownloadTexts downloadTexts;
        public boolean enable;
    }

    public static class MerchantLiveReservationInfo extends ResponseModel {
        public String title;
        public String userHeadUrl;
        public int bookUserCount;
        public String liveStartTime;
        public boolean displayWeakCard;
        public List<String> bookUserUrlList;
        public boolean displayBookCount;
        public LiveReservationPlayEndInfo playEndCard;

        /** True when no reservation is set. */
        public boolean isEmpty() { return android.text.TextUtils.isEmpty(title); }

        public static class LiveReservationPlayEndInfo extends ResponseModel {
            public String detailBtnTitle;
            public String reservationBtnTitle;
        }
    }

    /** A template of the ad's matrix data: its id and how it renders (1 by the template engine). */
    public static class BaseMatrixTemplate extends ResponseModel {
        public String templateId;
        public int renderType;
    }

    public static class InterstitialCardInfo extends BaseMatrixTemplate {
        public boolean closeAfterClick;
        public AdInteractionInfo interactionInfo;
        public CycleAggregateInfo cycleAggregateInfo;
    }

    public static class FullScreenInfo extends BaseMatrixTemplate {
        public AdInteractionInfo interactionInfo;
    }

    public static class EndCardInfo extends BaseMatrixTemplate {
        public int cardShowPlayCount;
        public int cardType;
    }

    /** How a splash's slide counts: its style and the distance (dp) that converts it into a click. */
    public static class SplashSlideInfo extends ResponseModel {
        public int style;
        public double convertDistance;
        public String title;
        public String subtitle;
        public DownloadTexts downloadTexts;
    }

    public static class AdInteractionInfo extends ResponseModel {
        public SplashSlideInfo slideInfo = new SplashSlideInfo();
        public int interactiveStyle;
        public int interactivityDefaultStyle;
        public boolean isMediaDisable;
        public long switchDefaultTime;
        public ShakeInfo shakeInfo;
        public RotateInfo rotateInfo;
        public SplashActionBarInfo splashActionBarInfo;
        public long tkDefaultTimeout;
    }

    public static class SplashInfo extends ResponseModel {
        public AdInteractionInfo interactionInfo = new AdInteractionInfo();
    }

    public static class AdDataV2 extends ResponseModel {
        public SplashInfo splashInfo = new SplashInfo();
        public InterstitialCardInfo interstitialCardInfo = new InterstitialCardInfo();
        public FullScreenInfo fullScreenInfo = new FullScreenInfo();
        public EndCardInfo endCardInfo = new EndCardInfo();
        public BaseMatrixTemplate halfCardInfo = new BaseMatrixTemplate();
        public AdMatrixInfo.RewardWebTaskCloseInfo rewardWebTaskCloseInfo = new AdMatrixInfo.RewardWebTaskCloseInfo();
        public MerchantLiveReservationInfo merchantLiveReservationInfo = new MerchantLiveReservationInfo();
        public AdMatrixInfo.ActionBarInfoNew actionBarInfo = new AdMatrixInfo.ActionBarInfoNew();
        public AdMatrixInfo.DynamicAdStyleInfo dynamicAdStyleInfo = new AdMatrixInfo.DynamicAdStyleInfo();
        public AdMatrixInfo.PushTKInfo pushTKInfo = new AdMatrixInfo.PushTKInfo();
        public AdMatrixInfo.RewardVideoInteractInfo rewardVideoInteractInfo = new AdMatrixInfo.RewardVideoInteractInfo();
        public AdMatrixInfo.RewardVideoTaskInfo rewardVideoTaskInfo = new AdMatrixInfo.RewardVideoTaskInfo();
        public AdMatrixInfo.SplashEndCardTKInfo splashEndCardTKInfo = new AdMatrixInfo.SplashEndCardTKInfo();
        public AdMatrixInfo.StyleComponentInfo styleComponentInfo = new AdMatrixInfo.StyleComponentInfo();
        public List<TemplateData> templateDataList;
        public BottomBannerInfo bottomBannerInfo;
        public AggregationCardInfo aggregationCardInfo;
        public FeedInfo feedInfo;
        public FeedTKInfo feedTKCardInfo;
        public DrawTKInfo drawTKCardInfo;
        public FeedInfo adUnionFeedLiveMediaInfo;
        public FeedInfo adUnionFeedLiveTemplateInfo;
        public NativeMatrixAdInfo nativeAdInfo;
        public BaseMatrixTemplate complianceCardInfo;
        public BaseMatrixTemplate downloadConfirmCardInfo;
        public NeoVideoInfo neoVideoInfo;
        public BaseMatrixTemplate middleTKCardInfo;
        public BaseMatrixTemplate actionBarTKInfo;
        public BaseMatrixTemplate topBarTKInfo;
        public SplashPlayCardTKInfo splashPlayCardTKInfo;
        public TopFloorTKInfo topFloorTKInfo;
        public ActivityMiddlePageInfo activityMiddlePageInfo;
        public AdBannerTKInfo bannerTKInfo;
        public BaseMatrixTemplate confirmTKInfo;
        public BaseMatrixTemplate playendTKInfo;
        public BaseMatrixTemplate activityTKInfo;
        public BaseMatrixTemplate neoTKInfo;
        public BaseMatrixTemplate splashActionBarInfo;
        public BaseMatrixTemplate videoLiveTKInfo;
        public PreLandingPageTKInfo preLandingPageTKInfo;
        public InstalledActivateInfo installedActivateInfo;
        public BaseMatrixTemplate videoImageTKInfo;
    }

    public static class ActivityMiddlePageInfo extends ResponseModel {
        public boolean showHeaderBar;
    }

    public static class AdBannerTKInfo extends BaseMatrixTemplate {
    }

    public static class AggregationCardInfo extends ResponseModel {
        public int changeTime;
        public int maxTimesPerDay;
        public long intervalTime;
    }

    public static class BottomBannerInfo extends ResponseModel {
        public int bannerSizeType;
        public int bannerAdType;
    }

    public static class CycleAggregateInfo extends ResponseModel {
        public String cutIconUrl;
        public String refreshIconUrl;
        public String convertIconUrl;
    }

    public static class DownloadTexts extends ResponseModel {
        public String adActionDescription;
        public String installAppLabel;
        public String openAppLabel;
    }

    public static class DrawTKInfo extends BaseMatrixTemplate {
    }

    public static class FeedInfo extends ResponseModel {
        public AdInteractionInfo interactionInfo;
    }

    public static class FeedTKInfo extends BaseMatrixTemplate {
    }

    public static class InstalledActivateInfo extends ResponseModel {
        public boolean cardSwitch;
        public long showTime;
    }

    public static class MatrixTag extends ResponseModel {
        public int styleId;
        public String type;
        public boolean isHide;
    }

    public static class MatrixTemplate extends com.kwad.sdk.core.response.base.ResponseModel {
        public String templateUrl;
        public String templateVersion;
        public long templateVersionCode;
        public String templateMd5;
    }

    public static class NativeMatrixAdInfo extends ResponseModel {
        public AdInteractionInfo interactionInfo;
    }

    public static class NeoVideoInfo extends ResponseModel {
        public AdInteractionInfo interactionInfo;
    }

    public static class PreLandingPageTKInfo extends ResponseModel {
        public int preLandingPageShowType;
    }

    public static class ShakeInfo extends ResponseModel {
        public String title;
        public String subtitle;
        public int acceleration;
        public boolean clickDisabled;
        public int componentIndex;
        public boolean enable;
    }

    public static class SplashActionBarInfo extends ResponseModel {
        public String title;
        public DownloadTexts downloadTexts;
    }

    public static class SplashPlayCardTKInfo extends ResponseModel {
        public int tkTimeout;
    }

    public static class StyleInfo extends ResponseModel {
        public String title;
    }

    public static class Styles extends ResponseModel {
        public List<MatrixTemplate> templateList;
    }

    public static class TemplateData extends ResponseModel {
        public long templateShowTime;
        public long templateDelayTime;
        public String data;
    }

    public static class TopFloorTKInfo extends BaseMatrixTemplate {
    }
}
