/*
 * Data only: adBrowseInfo starts non-null with an empty rewardDescription, while every other
 * nested info stays null until assigned. PatchEcInfo and WidgetAdInfo are declared inside
 * PlayDetailInfo, but no field here holds them. ExposeTagInfo extends the base package's
 * ResponseModel, unlike the rest.
 */
package com.kwad.sdk.core.response.model;

import java.util.List;

// Stand-in for the Kuaishou ad SDK's AdStyleInfo: the parts its callers read.
public class AdStyleInfo extends ResponseModel {
    public AdBrowseInfo adBrowseInfo = new AdBrowseInfo();
    public PlayDetailInfo playDetailInfo;
    public PlayEndInfo playEndInfo;
    public FeedAdInfo feedAdInfo;
    public ExtraDisplayInfo extraDisplayInfo;
    public String playableExtraData;
    public boolean slideClick;

    public static class AdBrowseInfo extends ResponseModel {
        public int enableAdBrowse;
        public int adBrowseDuration;
        public String rewardDescription = "";
    }

    public static class ExposeTagInfo extends com.kwad.sdk.core.response.base.ResponseModel {
        public String text;
    }

    public static class ExtraDisplayInfo extends ResponseModel {
        public List<ExposeTagInfo> exposeTagInfoList;
    }

    public static class FeedAdInfo extends ResponseModel {
        public String templateConfig;
        public double heightRatio;
    }

    public static class PlayDetailInfo extends ResponseModel {
        public int type;
        public DetailWebCardInfo detailWebCardInfo;
        public DetailTopToolBarInfo detailTopToolBarInfo;
        public ActionBarInfo actionBarInfo;
        public PatchAdInfo patchAdInfo;
        public DetailCommonInfo detailCommonInfo;
        public DrawAdInfo drawAdInfo;

        public static class ActionBarInfo extends ResponseModel {
            public long translateBtnShowTime;
            public long lightBtnShowTime;
            public long cardShowTime;
        }

        public static class DetailCommonInfo extends ResponseModel {
            public int middleEndcardShowTime;
            public int rewardFullClickSwitch;
            public int rewardInteractionType;
        }

        public static class DetailTopToolBarInfo extends ResponseModel {
            public long callButtonShowTime;
            public String callButtonDescription;
            public String rewardIconUrl;
            public String rewardCallDescription;
            public int style;
            public long maxTimeOut;
        }

        public static class DetailWebCardInfo extends ResponseModel {
            public int style;
            public long maxTimeOut;
            public long typeLandscape;
            public long typePortrait;
            public String cardUrl;
            public String cardData;
            public long cardShowTime;
            public int cardType;
        }

        public static class DrawAdInfo extends ResponseModel {
            public boolean forcedWatch;
        }

        public static class PatchAdInfo extends ResponseModel {
            public String weakStyleIcon;
            public String weakStyleTitle;
            public String weakStyleDownloadingTitle;
            public String weakStyleAdMark;
            public long weakStyleAppearTime;
            public boolean weakStyleEnableClose;
            public int typePortrait;
            public String strongStyleCardUrl;
            public long strongStyleAppearTime;
            public String strongStyleTitle;
            public String strongStyleSubTitle;
            public String strongStyleAdMark;
            public boolean strongStyleEnableClose;
            public long weakStyleShowTime;
            public long strongStyleShowTime;
        }

        public static class PatchEcInfo extends ResponseModel {
            public String strongStyleItemId;
            public String strongStylePicUrl;
            public String strongStyleItemUrl;
            public String strongStyleItemPrice;
            public String strongStylePriceAfterComm;
            public String strongStyleUserCommAmountBuying;
            public String strongStyleUserCommAmountSharing;
            public String nebulaKwaiLink;
            public String linkCode;
            public int platformTypeCode;
        }

        public static class WidgetAdInfo extends ResponseModel {
            public String widgetAdIcon;
            public String downloadStartLabel;
            public String downloadOngoingLabel;
            public String downloadResumeLabel;
            public String installAppLabel;
            public String openAppLabel;
            public int type;
        }
    }

    public static class PlayEndInfo extends ResponseModel {
        public int type;
        public int showLandingPage3;
        public AdWebCardInfo adWebCardInfo;
        public EndTopToolBarInfo endTopToolBarInfo;

        public static class AdWebCardInfo extends ResponseModel {
            public long typeLandscape;
            public long typePortrait;
            public String cardUrl;
            public String cardData;
            public int cardShowPlayCount;
            public long cardShowTime;
            public long cardDelayTime;
        }

        public static class EndTopToolBarInfo extends ResponseModel {
            public String callButtonDescription;
            public String rewardIconUrl;
        }
    }
}
