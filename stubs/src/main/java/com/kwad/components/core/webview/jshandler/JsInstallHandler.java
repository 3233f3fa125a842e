package com.kwad.components.core.webview.jshandler;

import com.kwad.components.core.download.helper.ApkDownloadHelper;
import com.kwad.sdk.core.download.listener.InstallCallback;
import com.kwad.sdk.core.webview.WebCardContext;
import com.kwad.sdk.core.webview.handler.HandlerCallback;
import com.kwad.sdk.core.webview.handler.WebHandler;

// Stand-in for the Kuaishou ad SDK's JsInstallHandler: the page tells that the ad's app is installed.
public class JsInstallHandler implements WebHandler {
    private InstallCallback callback;

    public JsInstallHandler(WebCardContext context, ApkDownloadHelper helper, InstallCallback callback) {
        this.callback = callback;
    }

    @Override
    public String getKey() {
        return "install";
    }

    @Override
    public void handleJsCall(String data, HandlerCallback handlerCallback) {
        if (callback != null) {
            callback.onInstalled();
        }
        handlerCallback.onSuccess(null);
    }

    @Override
    public void onDestroy() {
        callback = null;
    }
}
