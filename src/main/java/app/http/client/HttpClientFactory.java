/*
 * Builds and caches OkHttp clients and creates Retrofit services on top of them. getClient lazily
 * builds one client per redirect/cache flag pair into a four-slot array. Each client gets a shared
 * header interceptor, an optional cache-control interceptor, a disk cache, a customizer hook and,
 * in debug, body logging. createService adjusts the base URL and wraps the Gson converter and
 * RxJava3 call adapter through an optional RequestTransformer. It then attaches the matching
 * cached client and hands the Retrofit builder to the customizer. init must run before the first
 * client is built, because the cache directory and the connectivity check read its context.
 */
package app.http.client;

import static android.util.Log.INFO;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.zc.dc.ORIM;

import app.http.log.LogLevel;
import app.http.log.LogcatLogger;
import app.http.log.LoggingInterceptor;
import app.base.common.core.support.log.Logger2;
import app.network.Connectivity;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import config.core.provider.AppConfigProvider;

import com.zc.dc.StringDecoder;

public final class HttpClientFactory {

    /**
     * Read only when getClient builds a new client; clients already in clientCache keep the
     * logging setup they were built with.
     */
    public static boolean debugEnabled;
    /**
     * Applied to an OkHttp builder only when a client is first built, but consulted in every
     * createService call, so setting it late reaches new services and not cached clients.
     */
    private static ClientCustomizer clientCustomizer;
    private static Context appContext;
    private static RequestTransformer requestTransformer;

    public static final int defaultPoolSize = 12;
    /**
     * Indexed by clientIndex: slots 0 and 1 follow redirects, 2 and 3 do not; entries are filled
     * lazily and never cleared.
     */
    private static OkHttpClient[] clientCache = new OkHttpClient[4];
    /**
     * Fallback when no RequestTransformer is set; it hands both factories back unchanged.
     */
    private static final RequestTransformer noOpTransformer = new RequestTransformer() {
        @Override
        public Converter.Factory transformRequest(Converter.Factory request) {
            return request;
        }

        @Override
        public CallAdapter.Factory transformOkhttpRequest(CallAdapter.Factory request) {
            return request;
        }
    };
    // Without connectivity, the response gets an extra header carrying a 28-day value in seconds.
    private static final Interceptor cacheControlInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            Response originResponse = chain.proceed(request);
            // Connectivity is checked after the network call has returned, so the header reflects
            // the state when the response arrives.
            if (Connectivity.isConnected(getContext())) {
                return originResponse;
            } else {
                // 28 × 86,400 s = 2,419,200, appended to the decoded value prefix.
                int maxStale = (int) TimeUnit.DAYS.toSeconds(28);
                return originResponse.newBuilder()
                        .header(StringDecoder.decode(new byte[]{}, 117),
                                ORIM.decrypt(new byte[]{}, 161) + maxStale).build();
            }
        }
    };
    /**
     * One instance is shared by all four clients, so setUserAgent also changes the header sent by
     * clients already cached; the base value puts two decoded strings around the device SDK level.
     */
    private static final HeaderInterceptor headerInterceptor = new HeaderInterceptor(
            StringDecoder.decode(new byte[]{}, 225) + Build.VERSION.SDK_INT +
                    ORIM.decrypt(new byte[]{}, 53));
    public static final String cacheKey = ORIM.decrypt(new byte[]{}, 71);

    private HttpClientFactory() {
    }

    public static OkHttpClient getClient(boolean followRedirects, boolean isCache) {
        int index = clientIndex(followRedirects, isCache);
        OkHttpClient client = clientCache[index];
        if (client != null) {
            return client;
        } else {
            // Every URI is given NO_PROXY, so any system proxy is bypassed; connection failures
            // reported to the selector are ignored.
            OkHttpClient.Builder builder = new OkHttpClient.
                    Builder().
                    proxySelector(new ProxySelector() {
                @Override
                public List<Proxy> select(URI uri) {
                    return Collections.singletonList(Proxy.NO_PROXY);
                }

                @Override
                public void connectFailed(URI uri, SocketAddress socketAddress, IOException e) {
                }
            });
            // Application interceptors run in the order added: this one first, then cache control,
            // any customizer additions, then debug logging, which therefore sees the added header.
            builder.addInterceptor(headerInterceptor);
            if (isCache) {
                builder.addInterceptor(cacheControlInterceptor);
            }
            // getContext() is null until init runs. 10 * 1024 * 1024 = 10,485,760 bytes; each new
            // client gets its own Cache object on this same directory.
            File httpCacheDirectory = new File(getContext().getCacheDir(),
                    ORIM.decrypt(new byte[]{}, 141));
            Cache cache = new Cache(httpCacheDirectory, 10 * 1024 * 1024);
            builder.cache(cache);
            // Runs before the redirect and timeout settings below, so timeouts set here are
            // overwritten, and redirect settings are too when followRedirects is false.
            if (clientCustomizer != null) {
                clientCustomizer.customize(builder);
            }
            if (debugEnabled) {
                Logger2.logTraceMsg(StringDecoder.decode(new byte[]{}, 17));
                // Logs bodies through Logcat at Android INFO priority and adds one configured
                // header to every request.
                LoggingInterceptor httpLoggingInterceptor = new LoggingInterceptor.
                        LoggingInterceptorBuilder().
                        setEnabled(true).
                        setLevel(LogLevel.BODY).
                        setLogLevel(INFO).
                        setLogger(new LogcatLogger()).
                        setRequestTag(ORIM.decrypt(new byte[]{}, 200)).
                        setResponseTag(ORIM.decrypt(new byte[]{}, 89)).
                        addHeader(ORIM.decrypt(new byte[]{}, 187),
                                StringDecoder.decode(new byte[]{}, 85)).
                        build2();
                builder.addInterceptor(httpLoggingInterceptor);
            } else {
                Logger2.logTraceMsg(StringDecoder.decode(new byte[]{}, 115));
            }

            if (!followRedirects) {
                builder.followRedirects(false);
                builder.followSslRedirects(false);
            }

            // 10 s to connect, 30 s each for writes and reads.
            builder.connectTimeout(10, TimeUnit.SECONDS);
            builder.writeTimeout(30, TimeUnit.SECONDS);
            builder.readTimeout(30, TimeUnit.SECONDS);
            OkHttpClient newClient = builder.build();
            clientCache[index] = newClient;
            return newClient;
        }
    }

    public static void setClientCustomizer(ClientCustomizer customizer) {
        clientCustomizer = customizer;
    }


    public static void init(Context context) {
        // Only the first context is kept, as its application context; later calls change nothing.
        if (appContext == null) {
            appContext = context.getApplicationContext();
        }
    }

    public static void setRequestTransformer(RequestTransformer transformer) {
        requestTransformer = transformer;
    }

    /**
     * Appends ua to the base value; null or empty restores the base alone.
     */
    public static void setUserAgent(String ua) {
        headerInterceptor.setValue(ua);
    }

    public static Context getContext() {
        return appContext;
    }

    public static <S> S createService(Class<S> serviceClass, String baseUrl, boolean followRedirects, boolean isCache) {
        // A null URL becomes empty; a non-empty one whose last char is not '/' gets the
        // ORIM.decrypt suffix appended, and an empty one is passed on unchanged.
        if (baseUrl == null) {
            baseUrl = "";
        } else if (baseUrl.length() > 0 && baseUrl.charAt(baseUrl.length() - 1) != '/') {
            baseUrl = baseUrl + ORIM.decrypt(new byte[]{}, 67);
        }
        // Read once into a local so the same transformer wraps both factories.
        RequestTransformer transformer = requestTransformer;
        if (transformer == null) {
            transformer = noOpTransformer;
        }
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(baseUrl);
        builder.addConverterFactory(transformer.transformRequest(
                GsonConverterFactory.create(AppConfigProvider.provide())
        ));
        // Calls built by this adapter are subscribed on the RxJava io scheduler.
        builder.addCallAdapterFactory(transformer.transformOkhttpRequest(
                RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io())
        ));
        // Each service gets a new Retrofit but shares the cached OkHttpClient for its flag pair.
        builder.client(getClient(followRedirects, isCache));
        if (clientCustomizer != null) {
            // The customizer sees the fully configured builder and may add or replace factories
            // before build.
            clientCustomizer.onServiceCreated(serviceClass, builder);
        }
        return builder.build().create(serviceClass);
    }

    // Slot in clientCache for each (followRedirects, isCache) combination.
    private static int clientIndex(boolean followRedirects, boolean isCache) {
        // E.g. (true, true) → 1, (true, false) → 0, (false, false) → 2, (false, true) → 3.
        return followRedirects ? isCache ? 1 : 0 : !isCache ? 2 : 3;
    }

    /**
     * customize adjusts each new OkHttpClient builder once; onServiceCreated adjusts the Retrofit
     * builder on every createService call.
     */
    public interface ClientCustomizer {
        void customize(OkHttpClient.Builder client);

        void onServiceCreated(Class<?> serviceClass, Retrofit.Builder builder);
    }

    /**
     * Wraps or replaces the Gson converter factory and the RxJava3 call adapter factory before
     * they reach Retrofit.
     */
    public interface RequestTransformer {
        Converter.Factory transformRequest(Converter.Factory request);

        CallAdapter.Factory transformOkhttpRequest(CallAdapter.Factory request);
    }

    /**
     * Sets one header on each request from a changeable value; the private constructor lets only
     * HttpClientFactory create it.
     */
    public static class HeaderInterceptor implements Interceptor {

        private String defaultValue;
        private String value;

        private HeaderInterceptor(String defaultValue) {
            this.defaultValue = defaultValue;
            this.value = defaultValue;
        }

        public synchronized void setValue(String value) {
            if (!TextUtils.isEmpty(value)) {
                // With base B, value "x" gives B + "x"; a later call with "y" gives B + "y", not B
                // + "xy".
                this.value = defaultValue + value;
            } else {
                this.value = defaultValue;
            }
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // Copied to a local so the emptiness check and the header use the same value if
            // setValue runs meanwhile.
            String value = this.value;
            if (!TextUtils.isEmpty(value)) {
                Request.Builder builder = request.newBuilder();
                // header() replaces any value the request already has under that name.
                builder.header(ORIM.decrypt(new byte[]{}, 152), value);

                builder.method(request.method(), request.body());
                Request build = builder.build();
                return chain.proceed(build);
            }

            return chain.proceed(request);
        }
    }
}
