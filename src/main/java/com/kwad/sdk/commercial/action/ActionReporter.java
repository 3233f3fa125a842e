/*
 * Builds ad action events, each marked with a stage number, and sends them through
 * CommercialReporter. Every public method fills an event from ActionEventFactory, binds the
 * AdTemplate, and passes it to reportEvent. reportEvent adds the category, the tags and
 * ReportParams taken from the same template. Error stages 6 and 9 go out with isError true and
 * sample rate 1; every other stage uses 0.1.
 */
package com.kwad.sdk.commercial.action;

import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.commercial.ReportBuilder;
import com.kwad.sdk.commercial.ReportParams;
import com.kwad.sdk.commercial.touch.CommercialEvent;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

/**
 * 广告行为上报
 */
public final class ActionReporter {

    /**
     * This is the non-error path: the event goes to reportEvent with isError false, so it is
     * sampled at 0.1.
     */
    private static void report(AdTemplate adTemplate, CommercialEvent rawEvent) {
        reportEvent(adTemplate, false, rawEvent);
    }

    public static void reportStage3(AdTemplate adTemplate) {
        report(adTemplate, ActionEventFactory.create().setStage(3).bindAdTemplate(adTemplate));
    }

    public static void reportStage4(AdTemplate adTemplate) {
        report(adTemplate, ActionEventFactory.create().setStage(4).bindAdTemplate(adTemplate));
    }

    public static void reportStage5(AdTemplate adTemplate) {
        report(adTemplate, ActionEventFactory.create().setStage(5).bindAdTemplate(adTemplate));
    }

    /**
     * Shorthand for a stage 6 error with code 100002 and an empty message.
     */
    public static void reportError(AdTemplate adTemplate) {
        reportErrorCode(adTemplate, 100002, "");
    }

    /**
     * Install source is 1 when mInstallApkFormUser is set and 2 otherwise. The fields of
     * adTemplate are read here, before reportEvent's try, so adTemplate must be non-null.
     */
    public static void reportStage7(AdTemplate adTemplate) {
        report(adTemplate, ActionEventFactory.create().setStage(7).setInstallFrom(adTemplate.mInstallApkFormUser ? 1 : 2)
                .bindAdTemplate(adTemplate));
    }

    /**
     * Install way is 1 if mInstallApkFromSDK is set, else 2 if mClickOpenAppStore is set, else 0.
     * The SDK flag wins when both are set.
     */
    public static void reportStage8(AdTemplate adTemplate) {
        report(adTemplate, ActionEventFactory.create().setStage(8).setInstallFrom(adTemplate.mInstallApkFormUser ? 1 : 2)
                .setInstallWay(adTemplate.mInstallApkFromSDK ? 1 : adTemplate.mClickOpenAppStore ? 2 : 0)
                .bindAdTemplate(adTemplate));
    }

    /**
     * Makes the same install-way choice as reportStage8. For example, with both flags false the
     * event carries 0.
     */
    public static void reportStage10(AdTemplate adTemplate) {
        int wayType = 0;
        if (adTemplate.mInstallApkFromSDK) {
            wayType = 1;
        } else if (adTemplate.mClickOpenAppStore) {
            wayType = 2;
        }
        report(adTemplate, ActionEventFactory.create().setStage(10).setInstallWay(wayType).bindAdTemplate(adTemplate));
    }

    public static void reportErrorCode(AdTemplate adTemplate, int errorCode, String errorMsg) {
        reportEvent(adTemplate, true,
                ActionEventFactory.create().setStage(6).bindAdTemplate(adTemplate).setErrorCode(errorCode).setErrorMsg(errorMsg));
    }

    /**
     * The event carries error code 100003 and the install source, and it is sent on the error
     * path.
     */
    public static void reportStage9Error(AdTemplate adTemplate, int errorCode, String errorMsg) {
        reportEvent(adTemplate, true, ActionEventFactory.create().setStage(9).setInstallFrom(adTemplate.mInstallApkFormUser ? 1 : 2)
                .bindAdTemplate(adTemplate).setErrorCode(100003).setErrorMsg(errorMsg));
    }

    /**
     * playDuration is passed unchanged into the event duration.
     */
    public static void reportStage2(AdTemplate adTemplate, long playDuration) {
        report(adTemplate, ActionEventFactory.create().setStage(2).setDuration(playDuration).bindAdTemplate(adTemplate));
    }

    public static void reportStage1(AdTemplate adTemplate) {
        report(adTemplate, ActionEventFactory.create().setStage(1).bindAdTemplate(adTemplate));
    }

    private static void reportEvent(AdTemplate adTemplate, boolean isError, CommercialEvent event) {
        try {
            CommercialReporter.report(ReportBuilder.create()
                    .setCategory(isError ? StringDecoder.decode(new byte[]{}, 33)
                            : StringDecoder.decode(new byte[]{}, 167))
                    .setSampleRate(isError ? 1 : 0.1)
                    .setParams(ReportParams.fromAdTemplate(adTemplate))
                    .setTags(ORIM.decrypt(new byte[]{}, 51),
                            ORIM.decrypt(new byte[]{}, 61))
                    .setEvent(event));
        } catch (Throwable throwable) {
            // Any failure while building or sending the report goes to the SDK exception reporter
            // and does not reach the caller.
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }
}
