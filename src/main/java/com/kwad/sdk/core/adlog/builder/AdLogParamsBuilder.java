/*
 * Collects ad log parameters into one AdLogInfo through chained setters. Each setter writes one
 * field of that object and returns the builder, so calls can be strung together. getParams hands
 * back that same instance rather than a copy, so setters called after it still change what the
 * caller holds. Most setters assign directly: setCounter goes through the info object's
 * updateCounter, setRange joins two numbers into text, and logTemplate creates a log context on
 * demand before binding the ad template to it. No setter checks its argument.
 */
package com.kwad.sdk.core.adlog.builder;

import com.kwad.sdk.callback.Callback;
import com.kwad.sdk.core.adlog.AdLog;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.track.AdTrackLog;
import com.kwad.sdk.utils.ClickUtils;
import com.kwad.sdk.utils.TouchUtils;
import com.zc.dc.ORIM;

public final class AdLogParamsBuilder {
    /**
     * Created once with the builder and never replaced, so every setter and getParams work on this
     * one object for the builder's whole life.
     */
    private final AdLogInfo params = new AdLogInfo();

    public final AdLogInfo getParams() {
        return this.params;
    }

    public final AdLogParamsBuilder setTimestamp(long timestamp) {
        this.params.timestamp = timestamp;
        return this;
    }

    /**
     * Stores the caller's context object itself, so a later logTemplate call binds into the same
     * object the caller still holds.
     */
    public final AdLogParamsBuilder setLogInfo(AdLog.LogContext logInfo) {
        this.params.logInfo = logInfo;
        return this;
    }

    public final AdLogParamsBuilder setClickType(int clickType) {
        this.params.clickType = clickType;
        return this;
    }

    public final AdLogParamsBuilder setActionType(int actionType) {
        this.params.actionType = actionType;
        return this;
    }

    public final AdLogParamsBuilder setClickSource(int clickSource) {
        this.params.clickSource = clickSource;
        return this;
    }

    public final AdLogParamsBuilder setReportType(int reportType) {
        this.params.reportType = reportType;
        return this;
    }

    public final AdLogParamsBuilder setScreenOrientation(int screenOrientation) {
        this.params.screenOrientation = screenOrientation;
        return this;
    }

    public final AdLogParamsBuilder setTouchCoords(TouchUtils.TouchCoords touchCoords) {
        this.params.touchCoords = touchCoords;
        return this;
    }

    public final AdLogParamsBuilder setTouchRatio(double touchRatio) {
        this.params.touchRatio = touchRatio;
        return this;
    }

    public final AdLogParamsBuilder setVideoDuration(int videoDuration) {
        this.params.videoDuration = videoDuration;
        return this;
    }

    public final AdLogParamsBuilder setPlayPercent(int playPercent) {
        this.params.playPercent = playPercent;
        return this;
    }

    public final AdLogParamsBuilder setActionSubType(int actionSubType) {
        this.params.actionSubType = actionSubType;
        return this;
    }

    public final AdLogParamsBuilder setDownloadSource(int downloadSource) {
        this.params.downloadSource = downloadSource;
        return this;
    }

    public final AdLogParamsBuilder setSceneType(int sceneType) {
        this.params.sceneType = sceneType;
        return this;
    }

    public final AdLogParamsBuilder setPageType(int pageType) {
        this.params.pageType = pageType;
        return this;
    }

    public final AdLogParamsBuilder setPageSource(int pageSource) {
        this.params.pageSource = pageSource;
        return this;
    }

    public final AdLogParamsBuilder setCloseType(int closeType) {
        this.params.closeType = closeType;
        return this;
    }

    public final AdLogParamsBuilder setRetainType(int retainType) {
        this.params.retainType = retainType;
        return this;
    }

    public final AdLogParamsBuilder setPlayDuration(int playDuration) {
        this.params.playDuration = playDuration;
        return this;
    }

    /**
     * Unlike the other setters, this passes the value to updateCounter instead of assigning a
     * field, so what ends up stored is decided by that method.
     */
    public final AdLogParamsBuilder setCounter(int counter) {
        this.params.updateCounter(counter);
        return this;
    }

    public final AdLogParamsBuilder setItemPosition(int itemPosition) {
        this.params.itemPosition = itemPosition;
        return this;
    }

    public final AdLogParamsBuilder setErrorCode(int errorCode) {
        this.params.errorCode = errorCode;
        return this;
    }

    public final AdLogParamsBuilder setReasonType(int reasonType) {
        this.params.reasonType = reasonType;
        return this;
    }

    public final AdLogParamsBuilder setStatusCode(int statusCode) {
        this.params.statusCode = statusCode;
        return this;
    }

    public final AdLogParamsBuilder setErrorMessage(String errorMessage) {
        this.params.errorMessage = errorMessage;
        return this;
    }

    public final AdLogParamsBuilder setSourceName(String sourceName) {
        this.params.sourceName = sourceName;
        return this;
    }

    public final AdLogParamsBuilder setPageName(String pageName) {
        this.params.pageName = pageName;
        return this;
    }

    public final AdLogParamsBuilder setExtraData(String extraData) {
        this.params.extraData = extraData;
        return this;
    }

    public final AdLogParamsBuilder setClickInfo(ClickUtils.ClickInfo clickInfo) {
        this.params.clickInfo = clickInfo;
        return this;
    }

    public final AdLogParamsBuilder setClickRatio(double clickRatio) {
        this.params.clickRatio = clickRatio;
        return this;
    }

    public final AdLogParamsBuilder setRange(int start, int end) {
        // Builds text from start, a separator produced by ORIM.decrypt, and end, with the ints
        // converted by string concatenation; start 3 and end 7 give "3", the separator, then "7".
        // Only this text is kept, not the two numbers.
        this.params.rangeText = start + ORIM.decrypt(new byte[] {22}, 101) + end;
        return this;
    }

    public final AdLogParamsBuilder logTemplate(
            AdTemplate adTemplate,
            String log_type_1,
            String log_type_2,
            Callback<AdTrackLog> trackLogCallBack) {
        // A context is created only when none is set, so one passed earlier to setLogInfo is bound
        // in place rather than replaced; calling setLogInfo after this method swaps out the bound
        // context.
        if (this.params.logInfo == null) {
            this.params.logInfo = new AdLog.LogContext();
        }
        // All four arguments go straight to bind; nothing here checks adTemplate or the callback
        // for null.
        this.params.logInfo.bind(adTemplate, log_type_1, log_type_2, trackLogCallBack);
        return this;
    }
}
