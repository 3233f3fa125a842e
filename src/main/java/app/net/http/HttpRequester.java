/*
 * Sends HTTP requests through the shared HttpClientManager singleton and hands back HttpResult
 * objects. Each synchronous POST wraps its payload in an OkHttp RequestBody with its own media
 * type, and most of them pass through doRequest, which logs the call before posting it. GET calls
 * and the text and GET async calls go straight to the manager, and their callbacks are wrapped so
 * that a null callback is ignored. buildUrl and buildHeaders are helpers that build query strings
 * and header sets from maps and from the HttpConfig.
 */
package app.net.http;

import android.text.TextUtils;
import android.util.Log;

import com.zc.dc.ORIM;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import com.zc.dc.StringDecoder;

import app.lib.core.base.concurrent.ThreadPool;
import app.asset.loader.MainThread2;

import org.json.JSONObject;

public class HttpRequester {
    /**
     * Source of the custom headers used by buildHeaders; the no-argument constructor gives a new
     * default HttpConfig.
     */
    private HttpConfig config;
    private OkHttpClient httpClient;

    public HttpRequester() {
        this.config  = new HttpConfig();
        this.initHttp();
    }

    public HttpRequester(HttpConfig config) {
        this.config = config;
        this.initHttp();
    }

    public HttpConfig getConfig() {
        return config;
    }


    /**
     * 初始化Http
     */
    private void initHttp() {
        // Called only for its side effect, so the shared manager exists before the first request;
        // the returned instance is not kept.
        HttpClientManager.getInstance();

    }

    private HttpResult doRequest(String api, RequestBody body) {
        // Builds a log line from fixed text, the API path and the body's toString, then logs it
        // before posting through the shared manager.
        String strBody = ORIM.decrypt(new byte[]{}, 140) + api + ORIM.decrypt(new byte[]{}, 220) + body.toString();

        Log.i(StringDecoder.decode(new byte[]{}, 203), strBody);
        return HttpClientManager.getInstance().executePost(api, body);
    }

    public HttpResult postStringSync(String api, String json) {
        // Differs from postJsonStringSync only in the media type string given to MediaType.parse.
        return doRequest(api, RequestBody.create(MediaType.parse(ORIM.decrypt(new byte[]{}, 240)), json));
    }


    public HttpResult postJsonStringSync(String api, String json) {
        return doRequest(api, RequestBody.create(MediaType.parse(ORIM.decrypt(new byte[]{}, 99)), json));
    }

    public HttpResult postJsonMapSync(String api, Map<String, String> map) {
        // The map becomes one flat JSON object and is then posted as a JSON string.
        return postJsonStringSync(api, new JSONObject(map).toString());
    }

    public HttpResult postFormSync(String api, Map<String, String> map) {
        // A null map is treated as empty, so the request still goes out with an empty form body.
        if (map == null) {
            map = new HashMap<>();
        }

        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            // Entries with a null or empty key or value are dropped without notice, e.g. {a=1,
            // b=""} sends only a=1.
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                builder.add(key, value);
            }
        }

        // Posts directly to the manager and skips doRequest, so form posts are not logged.
        return HttpClientManager.getInstance().executePost(api, builder.build());
    }

    public HttpResult postBytesSync(String api, String value) {
        // getBytes uses the platform default charset; a null value throws before any request is
        // made.
        return doRequest(api, RequestBody.create(MediaType.parse(StringDecoder.decode(new byte[]{}, 176)), value.getBytes()));
    }

    public void postJsonStringAsync(final String api, final String json, final ResponseCallback callback) {
        final ThreadPool threadPool = null;
        threadPool.getExecutor().execute(new Runnable() {
            public void run() {
                final HttpResult result = HttpRequester.this.postJsonStringSync(api, json);
                MainThread2.runOnUiThread(new Runnable() {
                    public void run() {
                        if (callback != null) {
                            callback.onRequestFinish(result);
                        }

                    }
                });
            }
        });
    }


    public void postJsonMapAsync(final String api, final Map<String, String> map, final ResponseCallback callback) {
        ThreadPool threadPool = null;
        threadPool.getExecutor().execute(new Runnable() {
            public void run() {
                final HttpResult result = HttpRequester.this.postJsonMapSync(api, map);
                MainThread2.runOnUiThread(new Runnable() {
                    public void run() {
                        if (callback != null) {
                            callback.onRequestFinish(result);
                        }

                    }
                });
            }
        });
    }


    public void postFormAsync(final String api, final Map<String, String> map, final ResponseCallback callback) {
        ThreadPool threadPool = null;
        threadPool.getExecutor().execute(new Runnable() {
            public void run() {
                final HttpResult result = HttpRequester.this.postFormSync(api, map);
                MainThread2.runOnUiThread(new Runnable() {
                    public void run() {
                        if (callback != null) {
                            callback.onRequestFinish(result);
                        }

                    }
                });
            }
        });
    }

    public void postTextAsync(final String api, String value, final ResponseCallback callback) {
        // The wrapper forwards the result only when the caller's callback is non-null; the
        // trailing empty string is passed to the manager as given.
        HttpClientManager.getInstance().postTextAsync(api, value, new ResponseCallback() {
            public void onRequestFinish(HttpResult result) {
                if (callback != null) {
                    callback.onRequestFinish(result);
                }

            }
        }, "");
    }


    public HttpResult getSync(String path) {
        // Passes null params, so the path is requested unchanged.
        return getSyncWithParams(path, null);
    }

    public HttpResult getSyncWithParams(String api, Map<String, String> map) {
        try {
            // Any exception from the manager is caught here, and the caller gets a
            // default-constructed HttpResult instead.
            return HttpClientManager.getInstance().getSync(api, map);
        } catch (Exception e) {
            return new HttpResult();
        }
    }

    public void getAsync(String api, final ResponseCallback callback) {
        HttpClientManager.getInstance().getAsync(api, null, new ResponseCallback() {
            public void onRequestFinish(HttpResult result) {
                if (callback != null) {
                    callback.onRequestFinish(result);
                }

            }
        }, "");
    }

    public void getAsyncWithParams(String api, Map<String, String> map, final ResponseCallback callback) {
        // Parameters are written into the URL first, so getAsync then calls the manager with null
        // params.
        getAsync(buildUrl(api, map), callback);
    }



    /**
     * Re-declares onRequestFinish while extending AdListener.ResponseCallback, so one
     * implementation serves both types.
     */
    public interface ResponseCallback extends AdListener.ResponseCallback {
        void onRequestFinish(HttpResult result);

    }


    public Headers buildHeaders() {
        Headers.Builder builder = new Headers.Builder();
        // Copies every configured header, then adds one fixed header; Headers.Builder.add appends,
        // so a configured header with the same name is sent twice.
        for (String key : this.config.getHeaders().keySet()) {
            builder.add(key, this.config.getHeaders().get(key));
        }
        builder.add(ORIM.decrypt(new byte[]{}, 61), StringDecoder.decode(new byte[]{}, 120));
        return builder.build();
    }


    /**
     * A null map returns base untouched. For base without the first separator and map {a=1, b=2},
     * the result is base, the first separator, a, a pair separator, 1, then the second separator,
     * b, another pair separator and 2. Keys and values are appended as given.
     */
    public static String buildUrl(String base, Map<String, String> dataList) {
        if (dataList == null) {
            return base;
        }
        boolean isFirst = true;
        StringBuilder stringBuilder = new StringBuilder(base);
        for (java.util.Map.Entry<String, String> entry : dataList.entrySet()) {
            if (isFirst) {
                String key = ORIM.decrypt(new byte[]{}, 230);
                // If base already holds the first separator, isFirst stays true and every entry,
                // the first one included, falls through to the second-separator branch.
                if (!base.contains(key)) {
                    stringBuilder.append(key);
                    stringBuilder.append(entry.getKey());
                    stringBuilder.append(ORIM.decrypt(new byte[]{}, 25));
                    stringBuilder.append(entry.getValue());
                    isFirst = false;
                    continue;
                }
            }
            // Appends each remaining entry with the second separator and a different
            // pair-separator string.
            stringBuilder.append(StringDecoder.decode(new byte[]{}, 142));
            stringBuilder.append(entry.getKey());
            stringBuilder.append(ORIM.decrypt(new byte[]{}, 71));
            stringBuilder.append(entry.getValue());
        }
        return stringBuilder.toString();
    }
}
