/*
 * Builds sampled commercial error reports and hands them to CommercialReporter. Scene reports take
 * their parameters from the scene's ad style, position id and the caller's llsid, and they skip a
 * null scene. Template reports all go through reportTemplateEvent, which binds the AdTemplate to
 * the event. reportTemplateIssues checks a template's fields and calls reportTemplateEvent once
 * for each problem it finds. Every public method except reportTemplateEvent and
 * reportTemplateMessage catches any Throwable and passes it to
 * ServiceProvider.reportSdkCaughtException, so a reporting failure does not reach the caller.
 */
package com.kwad.sdk.commercial.error;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.commercial.ReportBuilder;
import com.kwad.sdk.commercial.ReportParams;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.IoUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

public final class ErrorReporter {

    /**
     * A null scene returns with nothing sent. Otherwise one report is built at sample rate 0.01,
     * carrying msg, scene.posId and the given llsid.
     */
    public static void reportScene(@Nullable SceneImpl scene, long llsid, String msg) {
        if (scene == null) {
            return;
        }
        // The try covers the whole builder chain, so an exception from scene.getAdStyle or from
        // the reporter is forwarded to ServiceProvider instead of being thrown.
        try {
            CommercialReporter.report(ReportBuilder.create()
                    .setCategory(StringDecoder.decode(new byte[]{}, 250))
                    .setSampleRate(0.01)
                    .setParams(ReportParams.fromAdStyle(scene.getAdStyle()))
                    .setTags(StringDecoder.decode(new byte[]{}, 185), ORIM.decrypt(new byte[]{}, 164))
                    .setEvent(CommercialEventExtraInfo.create()
                            .setMessage(msg)
                            .setPosId(scene.posId)
                            .setLlsid(llsid)));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * The checks are independent, so one template can produce several reports: llsid 0 together
     * with creative id 0 gives two events. A null adInfo or adBaseInfo throws inside the try,
     * which skips every later check.
     */
    public static void reportTemplateIssues(@NonNull AdTemplate adTemplate) {
        try {
            if (adTemplate.llsid == 0) {
                reportTemplateEvent(adTemplate, ORIM.decrypt(new byte[]{}, 156), "");
            }
            if (AdTemplateHelper.getCreativeId(adTemplate) == 0) {
                reportTemplateEvent(adTemplate, ORIM.decrypt(new byte[]{}, 85), "");
            }
            AdInfo adInfo = AdTemplateHelper.getAdInfo(adTemplate);
            // adOperationType picks the URL to validate. A value of 1 checks the app download URL
            // and 2 checks the processed H5 URL. Any other value skips the URL check. The bad URL
            // itself becomes the event message.
            int adOperationType = adInfo.adBaseInfo.adOperationType;
            if (adOperationType == 1) {
                String appDownloadUrl = AdInfoHelper.getAppDownloadUrl(adInfo);
                if (IoUtils.isInvalidUrl(appDownloadUrl)) {
                    reportTemplateEvent(adTemplate, StringDecoder.decode(new byte[]{}, 38), appDownloadUrl);
                }
            } else if (adOperationType == 2) {
                String url = AdInfoHelper.getProcessedH5Url(adInfo);
                if (IoUtils.isInvalidUrl(url)) {
                    reportTemplateEvent(adTemplate, ORIM.decrypt(new byte[]{}, 136), url);
                }
            }
            // Only the first material feature is examined. featureType 1 and 2 validate
            // materialUrl under different event names, 3 checks the live ids instead, and other
            // types report nothing.
            AdInfo.AdMaterialInfo.MaterialFeature materialFeature = AdInfoHelper.getFirstMaterialFeature(adInfo);
            int type = materialFeature.featureType;
            String materialUrl = materialFeature.materialUrl;
            if (type == 1) {
                if (IoUtils.isInvalidUrl(materialUrl)) {
                    reportTemplateEvent(adTemplate, ORIM.decrypt(new byte[]{}, 49), materialUrl);
                }
            } else if (type == 2) {
                if (IoUtils.isInvalidUrl(materialUrl)) {
                    reportTemplateEvent(adTemplate, ORIM.decrypt(new byte[]{}, 53), materialUrl);
                }
            } else if (type == 3) {
                long liveAuthId = AdInfoHelper.getAdvertiserUserId(adInfo);
                String liveStreamId = AdInfoHelper.getLiveStreamId(adInfo);
                // The advertiser user id is checked first, and an empty stream id is reported only
                // when that id is nonzero, so each call gives at most one live event.
                if (liveAuthId == 0) {
                    reportTemplateEvent(adTemplate, ORIM.decrypt(new byte[]{}, 114), "");
                } else if (TextUtils.isEmpty(liveStreamId)) {
                    reportTemplateEvent(adTemplate, StringDecoder.decode(new byte[]{}, 236), liveStreamId);
                }
            }
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * This method has no try/catch, so builder or reporter exceptions propagate to the caller.
     * reportTemplateIssues catches them, but reportTemplateMessage does not.
     */
    public static void reportTemplateEvent(AdTemplate adTemplate, String eventName, String eventMsg) {
        CommercialReporter.report(ReportBuilder.create()
                .setCategory(StringDecoder.decode(new byte[]{}, 21))
                .setSampleRate(0.01)
                .setParams(ReportParams.fromAdTemplate(adTemplate))
                .setTags(ORIM.decrypt(new byte[]{}, 229), StringDecoder.decode(new byte[]{}, 139))
                .setEvent(CommercialEventInfo.create()
                        .setEventName(eventName)
                        .setEventMsg(eventMsg)
                        .bindAdTemplate(adTemplate)));
    }

    /**
     * The event name is decrypted with the same arguments as the zero-llsid check in
     * reportTemplateIssues. The caller's text is sent as the event message.
     */
    public static void reportTemplateMessage(AdTemplate adTemplate, String msg) {
        reportTemplateEvent(adTemplate, ORIM.decrypt(new byte[]{}, 156), msg);
    }

    /**
     * Works like reportScene, but it also attaches errorMsg as the error detail and the fixed
     * error code 100013, under its own category and tags.
     */
    public static void reportSceneWithError(@Nullable SceneImpl scene, long llsid, String msg, String errorMsg) {
        if (scene == null) {
            return;
        }
        try {
            CommercialReporter.report(ReportBuilder.create()
                    .setCategory(ORIM.decrypt(new byte[]{}, 54))
                    .setSampleRate(0.01)
                    .setParams(ReportParams.fromAdStyle(scene.getAdStyle()))
                    .setTags(ORIM.decrypt(new byte[]{}, 137), ORIM.decrypt(new byte[]{}, 227))
                    .setEvent(CommercialEventExtraInfo.create()
                            .setMessage(msg)
                            .setErrorDetail(errorMsg)
                            .setErrorCode(100013)
                            .setPosId(scene.posId)
                            .setLlsid(llsid)));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

}
