/*
 * Requests ads for a scene and delivers the results as SceneTemplate objects to a LoadListener on
 * the UI thread. loadAggregate and loadSingle pick an ad style and count, loadScene applies them
 * to a copy of the scene and calls requestAd, which sends an AdRequest through an anonymous
 * BaseAdRequest. The network listener turns a non-empty result into onSuccess and an empty one or
 * a network failure into onError. On success the listener gets the template count, then the
 * wrapped templates, and the first template's load time is reported.
 */
package com.kwad.components.core.scene;

import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.core.report.ReportManager;
import com.kwad.components.core.loader.BaseAdRequest;
import com.kwad.components.core.request.AdRequest;
import com.kwad.components.core.request.RequestListener;
import com.kwad.components.core.request.model.ImpInfo;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.network.NetworkError;
import com.kwad.sdk.core.network.NetworkRequest;
import com.kwad.sdk.core.network.NetworkListener;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.model.BaseResultData;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.utils.IoUtils;
import com.kwad.sdk.utils.TaskRunnable;
import com.zc.dc.ORIM;

import java.util.ArrayList;
import java.util.List;

import com.zc.dc.StringDecoder;

public final class SceneLoader {
    private static int adStyleCount = 12;
    /**
     * Number of ads requested for an aggregation scene.
     */
    private static int aggregationAdNum = 4;
    /**
     * Number of ads requested for a single scene.
     */
    private static int singleAdNum = 1;

    /**
     * Callbacks from loadScene all arrive through IoUtils.runOnUiThread; on success
     * onRequestResult gets the list size and onTemplates the wrapped list.
     */
    public interface LoadListener {
        void onError(int errorCode, String errorMsg);

        void onRequestResult(int count);

        void onTemplates(@Nullable List<SceneTemplate> templates);
    }

    /**
     * Static forwarder called from the anonymous task inside loadScene.
     */
    public static void reportRequestTime(AdResultData adResultData, long startedAt) {
        recordRequestTime(adResultData, startedAt);
    }

    public static List wrapTemplates(List list, int sceneType) {
        return toSceneTemplates(list, sceneType);
    }

    /**
     * Sets style and count on a clone so the caller's scene is not modified. The start time uses
     * elapsedRealtime, which is not affected by wall-clock changes.
     */
    private static void loadScene(int adStyle, int adNum, @NonNull SceneImpl scene, int sceneType, LoadListener listener) {
        SceneImpl copied = scene.clone();
        long startedAt = SystemClock.elapsedRealtime();
        copied.setAdStyle(adStyle);
        copied.setAdNum(adNum);
        requestAd(new ImpInfo(copied), null, false, true, new RequestListener() {
            @Override
            public final void onSuccess(@NonNull final AdResultData adResultData) {
                // Throwables from onRequestResult are caught and logged, and onTemplates is posted
                // as its own task, so an exception in the count callback does not prevent it from
                // being posted.
                IoUtils.runOnUiThread(new TaskRunnable() {
                    public void doTask() {
                        try {
                            listener.onRequestResult(adResultData.getAdTemplateList().size());
                        } catch (Throwable th) {
                            Logger2.printStackTraceOnly(th);
                        }
                    }
                });
                IoUtils.runOnUiThread(new TaskRunnable() {
                    public void doTask() {
                        listener.onTemplates(wrapTemplates(adResultData.getAdTemplateList(), sceneType));
                        // The measured duration runs from before the request to when this UI task
                        // executes, so it includes the wait for the UI thread.
                        SceneLoader.reportRequestTime(adResultData, startedAt);
                    }
                });
            }

            public final void onError(int errorCode, String errorMsg) {
                IoUtils.runOnUiThread(new TaskRunnable() {
                    public void doTask() {
                        Logger2.w(StringDecoder.decode(new byte[]{}, 155),
                                new StringBuilder(StringDecoder.decode(new byte[]{}, 70))
                                .append(String.format(ORIM.decrypt(new byte[]{}, 236), errorCode, errorMsg))
                                .toString());
                        listener.onError(errorCode, errorMsg);
                    }
                });
            }
        }, false);
    }

    /**
     * Ad style 15 with aggregationAdNum ads, tagged as an aggregation scene.
     */
    public static void loadAggregate(@NonNull SceneImpl scene, LoadListener listener) {
        loadScene(15, aggregationAdNum, scene, SceneType.AGGREGATION, listener);
    }

    /**
     * Ad style 17 with a single ad, tagged as a single scene.
     */
    public static void loadSingle(@NonNull SceneImpl scene, LoadListener listener) {
        loadScene(17, singleAdNum, scene, SceneType.SINGLE, listener);
    }

    /**
     * Keeps the input order and tags each template with the same scene type; an empty input gives
     * an empty list.
     */
    private static List<SceneTemplate> toSceneTemplates(List<AdTemplate> adTemplates, int sceneType) {
        List<SceneTemplate> sceneTemplates = new ArrayList<>();
        for (AdTemplate adTemplate : adTemplates) {
            sceneTemplates.add(new SceneTemplate(adTemplate, sceneType));
        }
        return sceneTemplates;
    }

    private static void recordRequestTime(AdResultData adResultData, long startedAt) {
        long requestedAt = SystemClock.elapsedRealtime();
        // Only the first template is reported; an empty list or a null first entry reports
        // nothing.
        if (adResultData.getAdTemplateList().size() > 0) {
            AdTemplate adTemplate = adResultData.getAdTemplateList().get(0);
            if (adTemplate != null) {
                ReportManager.getInstance().reportLoadDuration(adTemplate, requestedAt - startedAt);
            }
        }
    }

    private static void requestAd(ImpInfo impInfo, List<String> requestExtra, boolean interactive, boolean supportDownloadConfirm, @NonNull final RequestListener listener, boolean autoSkip) {
        new BaseAdRequest(impInfo) {
            @Override
            @NonNull
            public final NetworkRequest createRequest() {
                // Both factory methods return the same kind of request, built by createAdRequest.
                return createAdRequest();
            }

            @Override
            @NonNull
            public final AdRequest createAdRequest() {
                AdRequest adRequest = new AdRequest(impInfo, (List) null, false,
                        null);
                // Every request from this loader uses request mode 1.
                adRequest.setRequestMode(1);
                return adRequest;
            }
        }.request(new NetworkListener() {
            private void handleResult(@NonNull AdResultData adResultData) {
                // A successful response with no ads is converted into a RESULT_EMPTY error, using
                // testErrorMsg instead of the default message when it is non-empty.
                if (!adResultData.isAdResultDataEmpty()) {
                    listener.onSuccess(adResultData);
                } else {
                    listener
                            .onError(NetworkError.RESULT_EMPTY.errorCode,
                                    TextUtils.isEmpty(adResultData.testErrorMsg) ? NetworkError.RESULT_EMPTY.msg
                                            : adResultData.testErrorMsg);
                }
            }

            private void handleError(int errorCode, String errorMsg) {
                listener.onError(errorCode, errorMsg);
            }

            // Network errors are passed to the caller's listener with their code and message
            // unchanged.
            @Override
            public final void onError(@NonNull NetworkRequest request, int errorCode, String errorMsg) {
                handleError(errorCode, errorMsg);
            }

            @Override
            public final void onSuccess(@NonNull NetworkRequest request, @NonNull BaseResultData resultData) {
                handleResult((AdResultData) resultData);
            }
        });
    }
}
