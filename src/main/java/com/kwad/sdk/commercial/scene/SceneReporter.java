/*
 * Sends scene events for a SceneImpl. report posts the work to the GlobalThreadPools executor, so
 * the public callers return before anything is sent. That path takes ReportParams from the scene's
 * ad style rather than from an AdTemplate, and uses sample rate 0.001. reportSceneError bypasses
 * report: it runs on the calling thread and uses its own category, its own tags and sample rate 1.
 */
package com.kwad.sdk.commercial.scene;

import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.commercial.ReportBuilder;
import com.kwad.sdk.commercial.ReportParams;
import com.kwad.sdk.commercial.touch.CommercialEvent;
import com.kwad.sdk.core.threads.GlobalThreadPools;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.service.ServiceProvider;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

/**
 * 基础场景埋点上报
 */
public final class SceneReporter {

    /**
     * scene and event are captured and read later on a pool thread, so changes made to them after
     * this call may show up in the report.
     */
    public static void report(final SceneImpl scene, final CommercialEvent event) {
        // 上报在线程池中异步执行
        GlobalThreadPools.getExecutor().execute(new Runnable() {
            @Override
            public final void run() {
                try {
                    // Runs on the pool thread. The callers' try covers only building the event and
                    // submitting the task, so failures here need this catch.
                    CommercialReporter.report(ReportBuilder.create()
                            .setCategory(StringDecoder.decode(new byte[]{}, 84))
                            .setSampleRate(0.001)
                            .setParams(ReportParams.fromAdStyle(scene.getAdStyle()))
                            .setTags(StringDecoder.decode(new byte[]{}, 208),
                                    ORIM.decrypt(new byte[]{}, 81))
                            .setEvent(event));
                } catch (Throwable throwable) {
                    ServiceProvider.reportSdkCaughtException(throwable);
                }
            }
        });
    }

    /**
     * Records the scene's ad count and position id under its own event name.
     */
    public static void reportScene(SceneImpl scene) {
        try {
            report(scene, CommercialReportInfo.create()
                    .setEventName(StringDecoder.decode(new byte[]{}, 26))
                    .setAdNum(scene.getAdNum())
                    .setPosId(scene.getPosId()));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * Adds caller-supplied cache id and serving id strings to the fields that reportScene sends.
     */
    public static void reportSceneWithIds(SceneImpl scene, String cacheIds, String servingIds) {
        try {
            report(scene, CommercialReportInfo.create()
                    .setEventName(ORIM.decrypt(new byte[]{}, 164))
                    .setAdNum(scene.getAdNum())
                    .setCacheIds(cacheIds)
                    .setServingIds(servingIds)
                    .setPosId(scene.getPosId()));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }


    /**
     * The servingIds argument is stored through setCacheIds; no serving ids field is set.
     */
    public static void reportSceneWithText(SceneImpl scene, String servingIds) {
        try {
            report(scene, CommercialReportInfo.create().setEventName(ORIM.decrypt(new byte[]{}, 220))
                    .setAdNum(scene.getAdNum())
                    .setCacheIds(servingIds)
                    .setPosId(scene.getPosId()));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }


    /**
     * adNum is the caller's count, not scene.getAdNum(), and no position id is sent.
     */
    public static void reportSceneWithCount(SceneImpl scene, int count) {
        try {
            report(scene, CommercialReportInfo.create()
                    .setEventName(StringDecoder.decode(new byte[]{}, 159))
                    .setAdNum(count));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * Runs synchronously and takes no scene: params come from viewShowType, and errorType is
     * mapped through ReportParams.toErrorCode before sending.
     */
    public static void reportSceneError(int viewShowType, int errorType, String errorMsg, String cacheIds) {
        try {
            CommercialReporter.report(ReportBuilder.create()
                    .setCategory(ORIM.decrypt(new byte[]{}, 246))
                    .setSampleRate(1)
                    .setParams(ReportParams.fromAdStyle(viewShowType))
                    .setTags(StringDecoder.decode(new byte[]{}, 244),
                            ORIM.decrypt(new byte[]{}, 102))
                    .setEvent(CommercialReportInfo.create()
                            .setEventName(StringDecoder.decode(new byte[]{}, 119))
                            .setCacheIds(cacheIds)
                            .setErrorCode(ReportParams.toErrorCode(errorType))
                            .setErrorMsg(errorMsg)));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }
}
