package com.kwad.sdk.core.webview.request;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.kwad.sdk.core.network.HttpResponse;
import com.kwad.sdk.core.network.http.HttpClient;
import com.kwad.sdk.core.threads.GlobalThreadPools;
import com.kwad.sdk.core.webview.data.CardDataHandler;

import java.util.HashMap;
import java.util.Map;

// Stand-in for the Kuaishou ad SDK's card data requester: fetches what a card page asks for (a GET of
// its URL, a POST of its params when the method is POST) and answers on the main thread.
public class CardDataRequester {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public interface RequestCallback {
        void onSuccess(WebCardGetDataResponse response);

        void onError(int code, String message);
    }

    public void request(final CardDataHandler.CardDataRequest request, final RequestCallback callback) {
        if (request == null || TextUtils.isEmpty(request.url)) {
            callback.onError(-1, "no url");
            return;
        }
        GlobalThreadPools.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                final HttpResponse response;
                if ("POST".equalsIgnoreCase(request.method)) {
                    Map<String, String> params = new HashMap<>();
                    if (request.params != null) {
                        params.put("params", request.params);
                    }
                    response = HttpClient.doPost(request.url, null, params);
                } else {
                    response = HttpClient.doGet(request.url, null);
                }
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        if (response.code == 200) {
                            WebCardGetDataResponse answer = new WebCardGetDataResponse();
                            answer.data = response.data;
                            callback.onSuccess(answer);
                        } else {
                            callback.onError(response.code, response.data);
                        }
                    }
                });
            }
        });
    }
}
