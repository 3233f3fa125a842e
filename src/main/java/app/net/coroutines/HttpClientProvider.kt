/*
 * Builds OkHttp clients, caches them and wraps them in Retrofit services, and rewrites response
 * bodies whose payload field arrives encrypted. getClient keeps one client per pair of redirect
 * and cache flags, and each one is created through buildClient. buildClient installs the shared
 * dispatcher, a disk cache, a user-agent header, timeouts and body logging, then lets a callback
 * adjust the builder. createService goes through that cache, while createServiceWithBuilder builds
 * a fresh client on every call. All clients made here share one Dispatcher, so their thread pool
 * and request limits are pooled.
 */
package app.net.coroutines

import android.os.Build
import androidx.collection.ArrayMap
import app.core.base.RootDetector
import app.cache2.Callback3
import app.net.coroutines.adapter.DeferredCallAdapterFactory
import app.netinfo.CryptoUtils as AesCrypto
import app.netinfo.ApplicationHolder
import app.network.Connectivity as NetworkUtils
import app.netinfo.SharedValue
import com.zc.dc.ORIM as StringDecoder
import com.zc.dc.ORIM
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.io.IOException
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.Dispatcher
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * OkHttp and Retrofit factory.
 */
object HttpClientProvider {
    /**
     * Passed as both the second and third arguments to decryptString in processResponseBody.
     */
    private val encryptionKey = ORIM.decrypt(byteArrayOf(), 140)

    /**
     * Decrypts the encrypted payload field of a response and replaces it with the parsed JSON.
     */
    @Throws(JSONException::class)
    fun processResponseBody(body: String): String {
        var result = body
        // An empty body is returned unchanged; a non-empty one must parse as a JSON object, or
        // JSONException propagates to the caller.
        if (result.isNotEmpty()) {
            val responseJSONObject = JSONObject(result)
            if (responseJSONObject.has(ORIM.decrypt(byteArrayOf(), 152))) {
                val data = responseJSONObject.getString(ORIM.decrypt(byteArrayOf(), 170))
                // An empty payload string leaves the body untouched, so the original text is
                // returned rather than a re-serialized copy.
                if (data.isNotEmpty()) {
                    val decryptedJSONString =
                        AesCrypto.decryptString(data, encryptionKey, encryptionKey)
                    // Decrypted text that begins with the checked prefix is parsed as an array,
                    // and any other text as an object. The parsed value then replaces the field,
                    // so callers see structured JSON instead of a string.
                    if (decryptedJSONString.startsWith(ORIM.decrypt(byteArrayOf(), 178))) {
                        val dataJSONArray = JSONArray(decryptedJSONString)
                        responseJSONObject.put(StringDecoder.decrypt(byteArrayOf(), 223), dataJSONArray)
                    } else {
                        val dataJSONObject = JSONObject(decryptedJSONString)
                        responseJSONObject.put(ORIM.decrypt(byteArrayOf(), 42), dataJSONObject)
                    }
                    // Only reached after a replacement, so the returned text is the re-serialized
                    // object.
                    result = responseJSONObject.toString()
                }
            }
        }
        return result
    }

    /**
     * Keyed by cacheKeyFor; it is read and written only inside the synchronized getClient.
     */
    private val clientCache = ArrayMap<String, OkHttpClient>()
    private val dispatcher by lazy {
        Dispatcher()
    }

    private fun cacheKeyFor(followRedirects: Boolean, cacheControl: Boolean): String {
        // For example followRedirects=true and cacheControl=false give "true:false", so at most
        // four clients are ever cached.
        return "$followRedirects:$cacheControl"
    }

    @Synchronized
    fun getClient(followRedirects: Boolean = false, cacheControl: Boolean = false): OkHttpClient {
        val key = cacheKeyFor(followRedirects, cacheControl)
        // On a miss the client is built and stored while the lock is held, so concurrent callers
        // with the same flags get the same instance.
        return clientCache[key] ?: run {
            val client = buildClient {
                // OkHttp follows redirects by default, so they are switched off only when the flag
                // is false.
                if (!followRedirects) {
                    it.followRedirects(false)
                    it.followSslRedirects(false)
                }
                if (cacheControl) {
                    it.addInterceptor(CacheControlInterceptor())
                }
            }
            clientCache[key] = client
            client
        }
    }

    fun buildClient(callback: Callback3<OkHttpClient.Builder>? = null): OkHttpClient {
        val builder = OkHttpClient.Builder()
        // Every client shares the lazily created dispatcher and therefore its thread pool and
        // request limits.
        builder.dispatcher(dispatcher)
        // The no-proxy selector is installed only when the detector reports the device as not
        // rooted; otherwise the default proxy selection applies.
        if (!RootDetector.detect().isRooted) {
            // Bypass any system proxy
            builder.proxySelector(DirectProxySelector())
        }
        val cacheFile =
            File(ApplicationHolder.context.cacheDir, ORIM.decrypt(byteArrayOf(), 220))
        // 10 * 1024 * 1024 = 10,485,760 bytes, and every client built here points at the same
        // directory.
        builder.cache(Cache(cacheFile, 10L * 1024 * 1024))
        // The agent string ends with the SDK level, so a device on API 33 gets "33;" after the
        // fixed prefix.
        builder.addInterceptor(
            UserAgentInterceptor(
                ORIM.decrypt(
                    byteArrayOf(),
                    246
                ) + Build.VERSION.SDK_INT + ";"
            )
        )
        // Connecting must finish within 10 seconds, but reads and writes may each stall for up to
        // 300 seconds, which suits large transfers.
        builder.connectTimeout(10, TimeUnit.SECONDS)
        builder.writeTimeout(300, TimeUnit.SECONDS)
        builder.readTimeout(300, TimeUnit.SECONDS)
        builder.retryOnConnectionFailure(true)
        val loggingInterceptor = HttpLoggingInterceptor(object : HttpLoggingInterceptor.Logger {
            override fun log(message: String) {
                SharedValue.debug(ORIM.decrypt(byteArrayOf(), 94), message)
            }
        })
        // At BODY level the headers and full bodies of every request and response are passed to
        // SharedValue.debug.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY)
        builder.addInterceptor(loggingInterceptor)
        // The callback runs last, so it can override any setting above before build().
        if (callback != null) {
            callback.accept(builder)
        }
        return builder.build()
    }

    class DirectProxySelector : ProxySelector() {
        /**
         * Every URI maps to a direct connection, so no proxy is ever tried.
         */
        override fun select(uri: URI?): List<Proxy> {
            val proxys: MutableList<Proxy> = ArrayList()
            proxys.add(Proxy.NO_PROXY)
            return proxys
        }

        override fun connectFailed(uri: URI?, address: SocketAddress?, e: IOException?) {
            // do nothing
        }
    }

    class UserAgentInterceptor(val userAgent: String) : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val originalRequest = chain.request()
            // An empty agent string leaves the request unchanged.
            if (userAgent.isNotEmpty()) {
                // header() replaces any existing value rather than adding a second one, and the
                // method and body are copied as they were.
                val requestWithUserAgent =
                    originalRequest
                        .newBuilder()
                        .header(ORIM.decrypt(byteArrayOf(), 212), userAgent)
                        .method(originalRequest.method, originalRequest.body).build()
                return chain.proceed(requestWithUserAgent)
            }
            return chain.proceed(originalRequest)
        }
    }

    class CacheControlInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            // The network call always happens first; only the returned response is rewritten
            // afterwards.
            var response = chain.proceed(chain.request())
            // The header rewrite applies only when the device reports no network.
            if (!NetworkUtils.isNetworkAvailable(ApplicationHolder.context)) {
                // 28 days is 28 * 86,400 = 2,419,200 seconds, appended to the header value prefix.
                val maxStaleSecond = TimeUnit.DAYS.toSeconds(28)
                response =
                    response.newBuilder().removeHeader(StringDecoder.decrypt(byteArrayOf(), 83))
                        .header(
                            ORIM.decrypt(byteArrayOf(), 233),
                            ORIM.decrypt(byteArrayOf(), 214) + maxStaleSecond
                        ).build()
            }
            return response
        }
    }

    fun buildRetrofit(baseUrl: String, client: OkHttpClient): Retrofit {
        val retrofitBuilder = Retrofit.Builder()
        retrofitBuilder.client(client)
        retrofitBuilder.baseUrl(baseUrl)
        // Adapter factories are consulted in the order added, so the RxJava factory, subscribing
        // on the io scheduler, gets the first chance at each return type.
        retrofitBuilder.addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io()))
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create())
        retrofitBuilder.addCallAdapterFactory(DeferredCallAdapterFactory.create())
        return retrofitBuilder.build()
    }

    fun <T> createService(
        url: String,
        clazz: Class<T>,
        followRedirects: Boolean = false,
        cacheControl: Boolean = false
    ): T {
        // Reuses the cached client for these flags; only the Retrofit instance is new on each
        // call.
        return buildRetrofit(url, getClient(followRedirects, cacheControl)).create(clazz)
    }

    fun <T> createServiceWithBuilder(
        baseUrl: String,
        clazz: Class<T>,
        callback: Callback3<OkHttpClient.Builder>? = null
    ): T {
        // A new client is built on every call, so callback changes never reach the cached clients,
        // though the dispatcher is still shared.
        return buildRetrofit(baseUrl, buildClient(callback)).create(clazz)
    }
}
