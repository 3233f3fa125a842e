package com.kwad.components.core.request.model;

import com.kwad.components.core.loader.BaseAdRequest;
import com.kwad.components.core.request.RequestListener;
import com.kwad.components.core.request.RequestTask;
import com.kwad.sdk.commercial.scene.CommercialReportInfo;
import com.kwad.sdk.core.network.NetworkListener;
import com.kwad.sdk.core.network.NetworkRequest;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.model.BaseResultData;

// Stand-in for the Kuaishou ad SDK's AdRequestModel: an ad request as the loaders hand it on (what it asks
// for, its listener and task, the scene name of the strategy that loads it). Its result and error go to its
// listener; requestNetwork runs the ad request itself.
public class AdRequestModel {
    public final ImpInfo requestInfo;
    private final RequestListener listener;
    private final RequestTask task = new RequestTask();
    public final boolean switchOn;
    private String scene;

    public AdRequestModel(ImpInfo requestInfo, RequestListener listener, boolean switchOn) {
        this.requestInfo = requestInfo;
        this.listener = listener;
        this.switchOn = switchOn;
    }

    public long getPosId() {
        return requestInfo.adScene.getPosId();
    }

    public int getAdNum() {
        return Math.max(1, requestInfo.adNum);
    }

    public RequestTask getTask() {
        return task;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public CommercialReportInfo getReportInfo() {
        CommercialReportInfo info = CommercialReportInfo.create();
        info.adNum = getAdNum();
        return info;
    }

    public static void applyResult(AdRequestModel request, AdResultData result, boolean fromCache) {
        for (AdTemplate template : result.getAdTemplateList()) {
            template.fromCache = fromCache;
        }
        if (request.listener != null) {
            request.listener.onSuccess(result);
        }
    }

    public static void applyError(AdRequestModel request, int code, String msg) {
        if (request.listener != null) {
            request.listener.onError(code, msg);
        }
    }

    /** Told what the ad request brought. */
    public interface ResultCallback {
        void onResult(AdResultData result);

        void onError(int code, String msg);
    }

    public static void requestNetwork(AdRequestModel request, final ResultCallback callback) {
        new BaseAdRequest(request.requestInfo).request(new NetworkListener() {
            @Override
            public void onSuccess(NetworkRequest networkRequest, BaseResultData data) {
                callback.onResult((AdResultData) data);
            }

            @Override
            public void onError(NetworkRequest networkRequest, int code, String msg) {
                callback.onError(code, msg);
            }
        });
    }
}
