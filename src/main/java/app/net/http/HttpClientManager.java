/*
 * Wraps one shared OkHttpClient, built once through getInstance with timeouts from HttpConfig and
 * no proxy, and offers GET and POST requests in blocking and callback forms. Blocking methods run
 * the call on the calling thread and return an HttpResult filled with the response code, message
 * and either text or bytes. Asynchronous methods enqueue the call, fill an HttpResult inside the
 * OkHttp callback and hand it to AdListener.ResponseCallback. GET helpers pass through buildUrl to
 * attach query parameters, while POST helpers pick a media type and body, then delegate to
 * executePost, executePostBytes or enqueuePost. Asynchronous requests carry the caller's task id
 * as the OkHttp tag, which cancelByTag later matches to cancel them.
 */
package app.net.http;

import android.text.TextUtils;

import com.zc.dc.ORIM;

import java.io.IOException;
import java.net.Proxy;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import app.asset.loader.AppLog2;
import com.zc.dc.StringDecoder;

public class HttpClientManager {
    /**
     * Single shared manager, created on the first getInstance call and returned by every later
     * one.
     */
    private static HttpClientManager instance;
    /**
     * Read only in the constructor, to supply the three timeouts.
     */
    private HttpConfig config;
    /**
     * Every request goes through this one client, so all of them share its connection pool and
     * dispatcher, and cancelByTag inspects that dispatcher.
     */
    private OkHttpClient client;
    /**
     * Guards creation of instance in getInstance, so two threads that both see null do not each
     * build a manager.
     */
    private static ReentrantLock lock;
    private static String TAG;
    /**
     * Code written into HttpResult by every asynchronous onFailure handler. It differs from any
     * HTTP status and from HttpResult's default of 500, so a callback can tell a transport failure
     * from a server reply.
     */
    public static int errorCode;

    static {
        HttpClientManager.TAG = "HttpClientManager";
        HttpClientManager.errorCode = -1;
        HttpClientManager.lock = new ReentrantLock();
    }

    private HttpClientManager() {
        try {
            this.config = new HttpConfig();
            // Timeouts are in seconds. Proxy.NO_PROXY makes every connection go direct, ignoring
            // any system proxy setting.
            this.client = new OkHttpClient.Builder()
                    .connectTimeout(this.config.connectTimeout, TimeUnit.SECONDS)
                    .readTimeout(this.config.readTimeout, TimeUnit.SECONDS)
                    .writeTimeout(this.config.writeTimeout, TimeUnit.SECONDS)
                    .proxy(Proxy.NO_PROXY)
                    .build();
        } catch (final Exception ex) {
        }
    }

    public static String getTag() {
        return HttpClientManager.TAG;
    }

    // Appends the map entries to the URL as query parameters.
    private String buildUrl(final String urlp, final Map<String, String> p) {
        // A null map returns the URL unchanged. An empty map does too, because the loop below
        // never runs.
        if (p == null) {
            return urlp;
        }

        final StringBuilder sb = new StringBuilder(urlp);
        boolean b_first_param = true;
        for (final Map.Entry<String, String> param_kv : p.entrySet()) {
            // The first entry gets the separator from decode(..., 197) only when the URL does not
            // already contain the marker from decode(..., 15). Otherwise every entry, including
            // the first, gets the separator from ORIM.decrypt(..., 237). Keys and values are
            // appended as given, in the map's iteration order. Example: a URL without the marker
            // and three entries yields one separator of the first kind and two of the second.
            if (b_first_param && !urlp.contains(StringDecoder.decode(new byte[]{}, 15))) {
                sb.append(StringDecoder.decode(new byte[]{}, 197));
                sb.append(param_kv.getKey());
                sb.append(StringDecoder.decode(new byte[]{}, 154));
                sb.append(param_kv.getValue());
                b_first_param = false;
                // Clearing the flag sends every later entry down the second branch.
                continue;
            }
            sb.append(ORIM.decrypt(new byte[]{}, 237));
            sb.append(param_kv.getKey());
            sb.append(ORIM.decrypt(new byte[]{}, 26));
            sb.append(param_kv.getValue());
        }
        return sb.toString();
    }

    /**
     * Shared by postTextAsync and postTextAsyncAlt. It logs the URL and body description, then
     * enqueues the POST tagged with taskId so cancelByTag can find it. The HttpResult is created
     * here but filled only inside the callback, which OkHttp runs on its dispatcher thread rather
     * than the caller's. Exceptions thrown while building the request are dropped without calling
     * the callback.
     */
    private void enqueuePost(final String url, final RequestBody rq, final AdListener.ResponseCallback callback, final String taskId) {
        final String TAG = HttpClientManager.TAG;
        final StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(new byte[]{}, 4));
        sb.append(url);
        sb.append(ORIM.decrypt(new byte[]{}, 141));
        sb.append(rq.toString());
        AppLog2.debugText(TAG, sb.toString());
        try {
            final Request request = new Request.Builder().url(url).post(rq).tag(taskId).build();
            final HttpResult result = new HttpResult();
            this.client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(final Call call, final IOException e) {
                    final String tag = HttpClientManager.getTag();
                    final StringBuilder sb = new StringBuilder();
                    sb.append(StringDecoder.decode(new byte[]{}, 164));
                    sb.append(e.toString());
                    AppLog2.debugText(tag, sb.toString());
                    if (callback != null) {
                        // A failure carries errorCode (-1) and the exception message, while text
                        // keeps its empty default.
                        result.setCode(HttpClientManager.errorCode);
                        result.setMessage(e.getMessage());
                        callback.onRequestFinish(result);
                    }
                }

                @Override
                public void onResponse(final Call call, final Response response) throws IOException {
                    final String tag = HttpClientManager.getTag();
                    final StringBuilder sb = new StringBuilder();
                    sb.append(StringDecoder.decode(new byte[]{}, 222));
                    sb.append(response.toString());
                    AppLog2.debugText(tag, sb.toString());
                    if (callback != null) {
                        // Any HTTP status, including 4xx and 5xx, arrives here rather than in
                        // onFailure, so callers must check the code.
                        result.setCode(response.code());
                        result.setMessage(response.message());
                        // string() reads the whole body into memory and closes it, so it is read
                        // once, just before the callback.
                        result.setText(response.body().string());
                        callback.onRequestFinish(result);
                    }
                }
            });
        } catch (final Exception ex) {
        }
    }

    /**
     * Checks for an instance first without the lock, then again under it. Callers after the first
     * skip locking, and one manager is built even if several threads race on the first call.
     */
    public static HttpClientManager getInstance() {
        if (HttpClientManager.instance == null) {
            HttpClientManager.lock.lock();
            if (HttpClientManager.instance == null) {
                HttpClientManager.instance = new HttpClientManager();
            }
            HttpClientManager.lock.unlock();
        }
        return HttpClientManager.instance;
    }

    /**
     * Sends raw bytes with the media type from ORIM.decrypt(..., 109), but the reply comes back
     * decoded as text because it goes through executePost.
     */
    public HttpResult postBytes(final String url, final byte[] bytes) {
        return this.executePost(url, RequestBody.create(MediaType.parse(ORIM.decrypt(new byte[]{}, 109)), bytes));
    }

    /**
     * Blocking text POST. It takes the same path as postTextSync and differs only in the
     * media-type string.
     */
    public HttpResult postText(final String url, final String text) {
        return this.executePost(url, RequestBody.create(MediaType.parse(ORIM.decrypt(new byte[]{}, 36)), text));
    }

    /**
     * A null map is treated as empty and gives an empty form body. Entries whose key or value is
     * null or empty are dropped: {a=1, b=""} posts only a=1.
     */
    public HttpResult postForm(final String url, final Map<String, String> map_arg) {
        Map<String, String> map;
        if ((map = map_arg) == null) {
            map = new HashMap<String, String>();
        }
        final FormBody.Builder b = new FormBody.Builder();
        for (final Map.Entry<String, String> kv : map.entrySet()) {
            final String key = kv.getKey();
            final String value = kv.getValue();
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                b.add(key, value);
            }
        }
        return this.executePost(url, b.build());
    }

    /**
     * Unlike postBytes, this goes through executePostBytes, so the reply is kept as raw bytes in
     * HttpResult.body and text stays empty.
     */
    public HttpResult postBytesSync(final String url, final byte[] bytes) {
        return this.executePostBytes(url, RequestBody.create(MediaType.parse(StringDecoder.decode(new byte[]{}, 110)), bytes));
    }

    /**
     * Scans running calls first, then calls still waiting in the dispatcher queue, and cancels and
     * logs each one whose tag equals taskId. Blocking methods set no tag, so they are not matched
     * here. A cancelled enqueued call still reports through its onFailure, so its callback
     * receives errorCode. A null or empty id returns at once.
     */
    public void cancelByTag(final String taskId) {
        if (TextUtils.isEmpty(taskId)) {
            return;
        }
        for (final Call call : this.client.dispatcher().runningCalls()) {
            if (taskId.equals(call.request().tag())) {
                call.cancel();
                final String tag_class_name = HttpClientManager.TAG;
                final StringBuilder sb = new StringBuilder();
                sb.append(StringDecoder.decode(new byte[]{}, 249));
                sb.append(taskId);
                AppLog2.debugText(tag_class_name, sb.toString());
            }
        }
        for (final Call call : this.client.dispatcher().queuedCalls()) {
            if (!taskId.equals(call.request().tag())) {
                continue;
            }
            call.cancel();
            final String tag_class_name2 = HttpClientManager.TAG;
            final StringBuilder sb2 = new StringBuilder();
            sb2.append(ORIM.decrypt(new byte[]{}, 26));
            sb2.append(taskId);
            AppLog2.debugText(tag_class_name2, sb2.toString());
        }
    }

    /**
     * Adds the parameters through buildUrl, tags the call with taskId and enqueues it, and the
     * callback receives the status, message and body text. If building the request throws, for
     * example on a malformed URL, the exception is printed and the callback is never called.
     */
    public void getAsync(final String url, final Map<String, String> params, final AdListener.ResponseCallback cb, final String taskId) {
        try {
            final Request request = new Request.Builder().url(this.buildUrl(url, params)).tag(taskId).get().build();
            final HttpResult result = new HttpResult();
            this.client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(final Call call, final IOException ex) {
                    final String tag = HttpClientManager.getTag();
                    final StringBuilder sb = new StringBuilder();
                    sb.append(StringDecoder.decode(new byte[]{}, 147));
                    sb.append(ex.toString());
                    AppLog2.debugText(tag, sb.toString());
                    if (cb != null) {
                        result.setCode(HttpClientManager.errorCode);
                        result.setMessage(ex.getMessage());
                        cb.onRequestFinish(result);
                    }
                }

                @Override
                public void onResponse(final Call call, final Response response) throws IOException {
                    final String tag = HttpClientManager.getTag();
                    final StringBuilder sb = new StringBuilder();
                    sb.append(ORIM.decrypt(new byte[]{}, 77));
                    sb.append(response.toString());
                    AppLog2.debugText(tag, sb.toString());
                    if (cb != null) {
                        result.setCode(response.code());
                        result.setMessage(response.message());
                        result.setText(response.body().string());
                        cb.onRequestFinish(result);
                    }
                }
            });
        } catch (final Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Blocking GET that keeps the body as bytes. On any exception the result keeps HttpResult's
     * defaults: code 500, empty message and text, and a null body.
     */
    public HttpResult getBytesSyncWithParams(final String url, final Map<String, String> params) {
        final Request request = new Request.Builder().url(this.buildUrl(url, params)).get().build();
        final HttpResult result = new HttpResult();
        try {
            final Response response = this.client.newCall(request).execute();
            result.setCode(response.code());
            result.setMessage(response.message());
            result.setBytes(response.body().bytes());
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Blocks the calling thread until the response is read, so it cannot run on Android's main
     * thread. Exceptions are logged rather than thrown, and the caller then sees the default code
     * 500 with empty text.
     */
    public HttpResult executePost(final String url, final RequestBody rq) {
        final String tag_class_name = HttpClientManager.TAG;
        final StringBuilder sb = new StringBuilder();
        sb.append(ORIM.decrypt(new byte[]{}, 17));
        sb.append(url);
        sb.append(ORIM.decrypt(new byte[]{}, 185));
        sb.append(rq.toString());
        AppLog2.debugText(tag_class_name, sb.toString());
        final Request request = new Request.Builder().url(url).post(rq).build();
        final HttpResult result = new HttpResult();
        try {
            final Response response = this.client.newCall(request).execute();
            result.setCode(response.code());
            result.setMessage(response.message());
            result.setText(response.body().string());
        } catch (final Exception e) {
            AppLog2.debugTagged(HttpClientManager.TAG, e.getMessage());
        }
        return result;
    }

    /**
     * Same flow as executePost, but bytes() stores the body in HttpResult.body and leaves text
     * empty.
     */
    public HttpResult executePostBytes(final String url, final RequestBody rq) {
        final String tag_class_name = HttpClientManager.TAG;
        final StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(new byte[]{}, 211));
        sb.append(url);
        sb.append(StringDecoder.decode(new byte[]{}, 88));
        sb.append(rq.toString());
        AppLog2.debugText(tag_class_name, sb.toString());
        final Request request = new Request.Builder().url(url).post(rq).build();
        final HttpResult result = new HttpResult();
        try {
            final Response response = this.client.newCall(request).execute();
            result.setCode(response.code());
            result.setMessage(response.message());
            result.setBytes(response.body().bytes());
        } catch (final Exception e) {
            AppLog2.debugTagged(HttpClientManager.TAG, e.getMessage());
        }
        return result;
    }

    /**
     * Asynchronous counterpart of postText. The tag argument becomes the id that cancelByTag
     * matches.
     */
    public void postTextAsync(final String url, final String text, final AdListener.ResponseCallback callback, final String tag) {
        this.enqueuePost(url, RequestBody.create(MediaType.parse(ORIM.decrypt(new byte[]{}, 233)), text), callback, tag);
    }

    public HttpResult postTextSync(final String url, final String text) {
        return this.executePost(url, RequestBody.create(MediaType.parse(StringDecoder.decode(new byte[]{}, 145)), text));
    }

    /**
     * Each header value is URL-encoded with the charset named by ORIM.decrypt(..., 207) before it
     * is set, and header() replaces any earlier value of the same name. If encoding or URL
     * building throws, the exception is printed, nothing is sent and the callback is not called.
     */
    public void getAsyncWithHeaders(final String url, final Map<String, String> params, final Map<String, String> headers, final AdListener.ResponseCallback callback, final String taskId) {
        try {
            final Request.Builder requestBuilder = new Request.Builder().url(this.buildUrl(url, params)).tag(taskId).get();
            if (headers != null) {
                for (final Map.Entry<String, String> header : headers.entrySet()) {
                    requestBuilder.header(header.getKey(), URLEncoder.encode(header.getValue(), ORIM.decrypt(new byte[]{}, 207)));
                }
            }
            final Request request = requestBuilder.build();
            final HttpResult result = new HttpResult();
            this.client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(final Call call, final IOException ex) {
                    final String tag = HttpClientManager.getTag();
                    final StringBuilder sb = new StringBuilder();
                    sb.append(StringDecoder.decode(new byte[]{}, 94));
                    sb.append(ex.toString());
                    AppLog2.debugText(tag, sb.toString());
                    if (callback != null) {
                        result.setCode(HttpClientManager.errorCode);
                        result.setMessage(ex.getMessage());
                        callback.onRequestFinish(result);
                    }
                }

                @Override
                public void onResponse(final Call call, final Response response) throws IOException {
                    final String tag = HttpClientManager.getTag();
                    final StringBuilder sb = new StringBuilder();
                    sb.append(ORIM.decrypt(new byte[]{}, 89));
                    sb.append(response.toString());
                    AppLog2.debugText(tag, sb.toString());
                    if (callback != null) {
                        result.setCode(response.code());
                        result.setMessage(response.message());
                        result.setText(response.body().string());
                        callback.onRequestFinish(result);
                    }
                }
            });
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as postTextAsync apart from the media-type string.
     */
    public void postTextAsyncAlt(final String url, final String text, final AdListener.ResponseCallback callback, final String tag) {
        this.enqueuePost(url, RequestBody.create(MediaType.parse(StringDecoder.decode(new byte[]{}, 114)), text), callback, tag);
    }

    /**
     * Blocking GET returning body text. Exceptions are printed and leave the default code 500 and
     * empty text.
     */
    public HttpResult getSync(final String url, final Map<String, String> params) {
        final Request request = new Request.Builder().url(this.buildUrl(url, params)).get().build();
        final HttpResult result = new HttpResult();
        try {
            final Response response = this.client.newCall(request).execute();
            result.setCode(response.code());
            result.setMessage(response.message());
            result.setText(response.body().string());
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Blocking GET with no query parameters. buildUrl returns the URL untouched for the null map.
     */
    public HttpResult getString(final String url) {
        return this.getSync(url, null);
    }

    /**
     * Blocking GET with no parameters whose body is returned as bytes.
     */
    public HttpResult getBytes(final String url) {
        return this.getBytesSyncWithParams(url, null);
    }

    /**
     * Like getAsync, but the callback's result carries the body as bytes and leaves text empty.
     */
    public void getBytesAsync(final String url, final Map<String, String> params, final AdListener.ResponseCallback callback, final String taskId) {
        try {
            final Request request = new Request.Builder().url(this.buildUrl(url, params)).tag(taskId).get().build();
            final HttpResult result = new HttpResult();
            this.client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(final Call call, final IOException e) {
                    final String tag = HttpClientManager.getTag();
                    final StringBuilder sb = new StringBuilder();
                    sb.append(ORIM.decrypt(new byte[]{}, 232));
                    sb.append(e.toString());
                    AppLog2.debugText(tag, sb.toString());
                    if (callback != null) {
                        result.setCode(HttpClientManager.errorCode);
                        result.setMessage(e.getMessage());
                        callback.onRequestFinish(result);
                    }
                }

                @Override
                public void onResponse(final Call call, final Response response) throws IOException {
                    final String tag = HttpClientManager.getTag();
                    final StringBuilder sb = new StringBuilder();
                    sb.append(StringDecoder.decode(new byte[]{}, 74));
                    sb.append(response.toString());
                    AppLog2.debugText(tag, sb.toString());
                    if (callback != null) {
                        result.setCode(response.code());
                        result.setMessage(response.message());
                        result.setBytes(response.body().bytes());
                        callback.onRequestFinish(result);
                    }
                }
            });
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }
}
