package com.kwad.components.core.webview.jshandler;

import com.kwad.components.core.webview.tachikoma.model.ResultInfo;
import com.kwad.sdk.core.webview.handler.HandlerCallback;
import com.kwad.sdk.core.webview.handler.WebHandler;

import org.json.JSONObject;

// Stand-in for the Kuaishou ad SDK's TkVideoStateHandler: the template reports its video's state, handed
// to the hook of that state (failed, ready, completed, else progress).
public class TkVideoStateHandler implements WebHandler {
    @Override
    public String getKey() {
        return "videoState";
    }

    @Override
    public void handleJsCall(String data, HandlerCallback callback) {
        ResultInfo info = new ResultInfo();
        try {
            info.parseJson(new JSONObject(data));
        } catch (Exception ignored) {
        }
        if (info.isFailed()) {
            onPlayError(info);
        } else if (info.isReady()) {
            onPlayStart(info);
        } else if (info.isCompleted()) {
            onPlayEnd(info);
        } else {
            onPlayProgress(info);
        }
        callback.onSuccess(null);
    }

    public void onPlayError(ResultInfo info) {
    }

    public void onPlayStart(ResultInfo info) {
    }

    public void onPlayEnd(ResultInfo info) {
    }

    public void onPlayProgress(ResultInfo info) {
    }

    @Override
    public void onDestroy() {
    }
}
