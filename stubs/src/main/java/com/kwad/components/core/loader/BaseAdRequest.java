package com.kwad.components.core.loader;

import com.kwad.components.core.request.AdRequest;
import com.kwad.components.core.request.model.ImpInfo;
import com.kwad.sdk.core.network.NetworkListener;
import com.kwad.sdk.core.network.NetworkRequest;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.threads.GlobalThreadPools;

import java.util.ArrayList;
import java.util.List;

// Stand-in for the Kuaishou ad SDK's ad request: the SDK's ad server is not rebuilt, so a request is
// answered, on the SDK's thread pool, with plain ads (no creative, price 0), as many as the impression asks
// for, of its scene.
public class BaseAdRequest {
    protected final ImpInfo impInfo;

    public BaseAdRequest(ImpInfo impInfo) {
        this.impInfo = impInfo;
    }

    public NetworkRequest createRequest() {
        return createAdRequest();
    }

    public AdRequest createAdRequest() {
        return new AdRequest(impInfo, null, false, null);
    }

    public void request(final NetworkListener listener) {
        final NetworkRequest request = createRequest();
        GlobalThreadPools.getExecutor().execute(() -> listener.onSuccess(request, plainResult()));
    }

    private AdResultData plainResult() {
        List<AdTemplate> templates = new ArrayList<>();
        for (int i = 0; i < Math.max(1, impInfo.adNum); i++) {
            AdTemplate template = new AdTemplate();
            template.mAdScene = impInfo.adScene;
            template.posId = impInfo.adScene.getPosId();
            template.adStyle = impInfo.adStyle;
            template.adInfoList.add(new AdInfo());
            templates.add(template);
        }
        AdResultData result = new AdResultData(null, impInfo.adScene, templates);
        result.result = 1;
        return result;
    }
}
