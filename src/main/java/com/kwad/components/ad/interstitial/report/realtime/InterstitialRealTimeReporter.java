/*
 * Sends real-time interstitial ad events through CommercialReporter. Each static method fills a
 * fresh InterstitialRealTimeInfo with the data it has, then builds a report with its own category
 * and tags, ratio 1.0, the interstitial business type and the default sub type, and passes it on.
 * Every method wraps its work in a catch of Throwable and hands any failure to
 * ServiceProvider.reportSdkCaughtException, so none of them throws to its caller. Because the
 * report methods are static, the lazily held singleton is not needed to use them.
 */
package com.kwad.components.ad.interstitial.report.realtime;

import com.kwad.components.ad.interstitial.report.realtime.model.InterstitialRealTimeInfo;
import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.commercial.ReportBuilder;
import com.kwad.sdk.core.network.NetworkError;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.kwai.adclient.kscommerciallogger.model.BusinessSubType;
import com.kwai.adclient.kscommerciallogger.model.BusinessType;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

public final class InterstitialRealTimeReporter {
    /**
     * Holder idiom: the instance is created when InstanceHolder is first used, which the JVM does
     * once and thread-safely.
     */
    public static final class InstanceHolder {
        private static final InterstitialRealTimeReporter instance = new InterstitialRealTimeReporter((byte) 0);

        public static InterstitialRealTimeReporter get() {
            return instance;
        }
    }

    private InterstitialRealTimeReporter() {
    }

    /**
     * The byte argument is ignored; this only delegates to the private constructor and is what the
     * holder calls.
     */
    public InterstitialRealTimeReporter(byte b) {
        this();
    }

    public static InterstitialRealTimeReporter getInstance() {
        return InstanceHolder.get();
    }

    public static void reportAdTemplate(AdTemplate adTemplate) {
        try {
            InterstitialRealTimeInfo info = new InterstitialRealTimeInfo();
            // Only the template is set on the info, with no error, URL or render fields.
            info.setAdTemplate(adTemplate);
            CommercialReporter.report(ReportBuilder.create().setCategory(ORIM.decrypt(new byte[]{}, 170)).setRatio(1.0d).setTags(ORIM.decrypt(new byte[]{}, 144), StringDecoder.decrypt(new byte[]{}, 200)).setBusinessType(BusinessType.AD_INTERSTITIAL).setInfo(info).setSubBusinessType(BusinessSubType.DEFAULT));
        } catch (Throwable t) {
            ServiceProvider.reportSdkCaughtException(t);
        }
    }

    public static void reportRenderType(AdTemplate adTemplate) {
        try {
            InterstitialRealTimeInfo info = new InterstitialRealTimeInfo();
            // A null anywhere in this chain of fields throws, which the catch below turns into an
            // SDK exception report instead of a render-type report.
            info.setRenderType(AdTemplateHelper.getAdInfo(adTemplate).adMatrixInfo.adDataV2.interstitialCardInfo.renderType);
            info.setAdTemplate(adTemplate);
            CommercialReporter.report(ReportBuilder.create().setCategory(ORIM.decrypt(new byte[]{}, 172)).setRatio(1.0d).setTags(ORIM.decrypt(new byte[]{}, 67), ORIM.decrypt(new byte[]{}, 99)).setBusinessType(BusinessType.AD_INTERSTITIAL).setInfo(info).setSubBusinessType(BusinessSubType.DEFAULT));
        } catch (Throwable t) {
            ServiceProvider.reportSdkCaughtException(t);
        }
    }

    public static void reportMaterialError(String str, AdTemplate adTemplate) {
        try {
            AdInfo adInfo = AdTemplateHelper.getAdInfo(adTemplate);
            InterstitialRealTimeInfo info = new InterstitialRealTimeInfo();
            info.setAdTemplate(adTemplate);
            info.setErrorMsg(str);
            // The material URL is read from the template's ad info and sent alongside the caller's
            // message.
            info.setMaterialUrl(AdInfoHelper.getMaterialUrl(adInfo));
            CommercialReporter.report(ReportBuilder.create().setCategory(ORIM.decrypt(new byte[]{}, 182)).setRatio(1.0d).setTags(ORIM.decrypt(new byte[]{}, 175), StringDecoder.decrypt(new byte[]{}, 165)).setBusinessType(BusinessType.AD_INTERSTITIAL).setInfo(info).setSubBusinessType(BusinessSubType.DEFAULT));
        } catch (Throwable t) {
            ServiceProvider.reportSdkCaughtException(t);
        }
    }

    public static void reportErrorCode(NetworkError networkError) {
        try {
            InterstitialRealTimeInfo info = new InterstitialRealTimeInfo();
            // Only the error code is sent, with no template; a null networkError throws here and
            // is handed on through the catch.
            info.setErrorCode(networkError.errorCode);
            CommercialReporter.report(ReportBuilder.create().setCategory(StringDecoder.decrypt(new byte[]{}, 205)).setRatio(1.0d).setTags(ORIM.decrypt(new byte[]{}, 238), ORIM.decrypt(new byte[]{}, 28)).setBusinessType(BusinessType.AD_INTERSTITIAL).setInfo(info).setSubBusinessType(BusinessSubType.DEFAULT));
        } catch (Throwable t) {
            ServiceProvider.reportSdkCaughtException(t);
        }
    }

    public static void reportErrorMsg(String str, AdTemplate adTemplate) {
        try {
            InterstitialRealTimeInfo info = new InterstitialRealTimeInfo();
            info.setAdTemplate(adTemplate);
            // Same content as the material error report, but without the material URL.
            info.setErrorMsg(str);
            CommercialReporter.report(ReportBuilder.create().setCategory(ORIM.decrypt(new byte[]{}, 68)).setRatio(1.0d).setTags(ORIM.decrypt(new byte[]{}, 50), StringDecoder.decrypt(new byte[]{}, 121)).setBusinessType(BusinessType.AD_INTERSTITIAL).setInfo(info).setSubBusinessType(BusinessSubType.DEFAULT));
        } catch (Throwable t) {
            ServiceProvider.reportSdkCaughtException(t);
        }
    }
}
