package com.kwad.sdk.core.response.model;

import java.util.ArrayList;
import java.util.List;

// Stand-in for the Kuaishou ad SDK's AdMatrixInfo: an ad's template (matrix) data, its parts as nested models.
public class AdMatrixInfo extends ResponseModel {
    public AdDataV2 adDataV2 = new AdDataV2();

    public static class RewardWebTaskCloseInfo extends ResponseModel {
        public String templateId;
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
    }

    public static class RewardVideoTaskInfo extends ResponseModel {
        public int showTime;
        public String templateId;
        public int taskType;
        public int thresholdTime;
    }

    public static class RewardVideoInteractInfo extends ResponseModel {
        public int dayMaxLimit;
        public int intervalShow;
        public int rewardTime;
        public int showTime;
        public String templateId;
    }

    public static class PushTKInfo extends ResponseModel {
        public String templateId;
    }

    public static class DynamicAdStyleInfo extends ResponseModel {
        public AdMatrixInfo.SlideInfo slideInfo = new AdMatrixInfo.SlideInfo();
    }

    public static class ActionBarInfoNew extends ResponseModel {
        public int cardType;
    }

    public static class ComponentParam extends ResponseModel {
        public long pageId;
        public long endCardPageId;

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
    }

    public static class MerchantLiveReservationInfo extends ResponseModel {
        public String title;

        /** True when no reservation is set. */
        public boolean isEmpty() { return android.text.TextUtils.isEmpty(title); }
    }

    /** A template of the ad's matrix data: its id and how it renders (1 by the template engine). */
    public static class BaseMatrixTemplate extends ResponseModel {
        public String templateId;
        public int renderType;
    }

    public static class InterstitialCardInfo extends BaseMatrixTemplate {
        public boolean closeAfterClick;
    }

    public static class FullScreenInfo extends BaseMatrixTemplate {
    }

    public static class EndCardInfo extends BaseMatrixTemplate {
    }

    /** How a splash's slide counts: its style and the distance (dp) that converts it into a click. */
    public static class SplashSlideInfo extends ResponseModel {
        public int style;
        public double convertDistance;
    }

    public static class AdInteractionInfo extends ResponseModel {
        public SplashSlideInfo slideInfo = new SplashSlideInfo();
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
    }
}
