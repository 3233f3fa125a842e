package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.model.ResponseModel;
import java.util.List;

// Stand-in for the Kuaishou ad SDK's WebCardRegisterLiveMessageListener: only the models nested in it, which the
// in-tree parsers fill.
public final class WebCardRegisterLiveMessageListener {
    public static class AdLiveMessageInfoList extends ResponseModel {
        public List<AdLiveMessageItemInfo> adLiveMessageInfos;

        public static class AdLiveMessageItemInfo extends ResponseModel {
            public String userName;
            public String content;
        }
    }
}
