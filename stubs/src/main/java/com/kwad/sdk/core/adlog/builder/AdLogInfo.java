package com.kwad.sdk.core.adlog.builder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.adlog.AdLog;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.model.ResponseModel;
import com.kwad.sdk.utils.ClickUtils;
import com.kwad.sdk.utils.TouchUtils;

// Stand-in for the Kuaishou ad SDK's ad-log info: one ad action to log (type 1 an impression, 2 a click,
// other numbers other actions) with its details.
public class AdLogInfo extends ResponseModel {
    public int adType;
    public int reportFlag;
    public int type;
    public long timestamp;
    public AdTemplate adTemplate = new AdTemplate();
    public AdLog.LogContext logInfo;
    public int clickType;
    public int actionType;
    public int actionSubType;
    public int downloadSource;
    public int sceneType;
    public int pageType;
    public int pageSource;
    public int closeType;
    public int retainType;
    public long playDuration;
    public int itemPosition;
    public int errorCode;
    public int reasonType;
    public int statusCode;
    public String errorMessage;
    public String sourceName;
    public String pageName;
    public String extraData;
    public ClickUtils.ClickInfo clickInfo;
    public double clickRatio;
    public String rangeText;
    public int counter;
    public int clickSource;
    public int reportType;
    public int screenOrientation;
    public TouchUtils.TouchCoords touchCoords;
    public double touchRatio;
    public int videoDuration;
    public int playPercent;
    public JsonModel logModel;
    private AdLog.LogInfoBuilder logInfoBuilder;

    public static AdLogInfo create() {
        return new AdLogInfo();
    }

    public AdLogInfo setAdType(int adType) {
        this.adType = adType;
        return this;
    }

    public AdLogInfo setReportFlag(int reportFlag) {
        this.reportFlag = reportFlag;
        return this;
    }

    public AdLog.LogInfoBuilder getLogInfoBuilder() {
        return logInfoBuilder;
    }

    /** The builder is also the model the log carries. */
    public void setLogInfoBuilder(AdLog.LogInfoBuilder builder) {
        this.logInfoBuilder = builder;
        this.logModel = builder;
    }

    public void updateCounter(int counter) {
        this.counter = counter;
    }
}
