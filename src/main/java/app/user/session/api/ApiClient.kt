/*
 * Builds API services as dynamic proxies, so every call on one goes through call. call reads the
 * method's GET path and Query parameters, runs a blocking OkHttp request and decodes the body with
 * Gson into the type that resultType works out.
 */
package app.user.session.api

import app.attribution.api.AttributionApi
import com.google.gson.Gson
import errors.AdSource
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Proxy
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The app's API services. Their methods carry Retrofit's GET/Query annotations, and the client reads those
 * itself: it sends a GET to [baseUrl] + path with the query parameters and decodes the JSON answer with Gson
 * (an HTTP error becomes [AdSource]). Suspend methods are answered on the calling thread.
 */
object ApiClient {
    /**
     * Must be set before the first request. Trailing slashes are dropped, so each GET path should
     * begin with its own slash.
     */
    @Volatile
    var baseUrl: String = ""

    private val http by lazy { OkHttpClient() }
    private val gson by lazy { Gson() }

    @JvmStatic
    fun attributionApi(): AttributionApi = create(AttributionApi::class.java)

    private fun <T> create(service: Class<T>): T =
        service.cast(Proxy.newProxyInstance(service.classLoader, arrayOf(service)) { _, method, args ->
            call(method, args ?: emptyArray())
        })

    private fun call(method: Method, args: Array<Any?>): Any? {
        val path = method.getAnnotation(GET::class.java)?.value
            ?: throw UnsupportedOperationException("no GET annotation on $method")
        val url = (baseUrl.trimEnd('/') + path).toHttpUrl().newBuilder()
        // Parameters without a Query annotation, such as a suspend method's continuation, are
        // skipped, and so are null arguments; other values are added by toString.
        method.parameterAnnotations.forEachIndexed { i, annotations ->
            annotations.filterIsInstance<Query>().firstOrNull()?.let { q ->
                args[i]?.let { url.addQueryParameter(q.value, it.toString()) }
            }
        }
        // execute blocks the calling thread, and use closes the response even when an error is
        // thrown.
        http.newCall(Request.Builder().url(url.build()).get().build()).execute().use { response ->
            if (!response.isSuccessful) throw AdSource(response.code, response.message)
            // An empty body reaches Gson as an empty string, which it decodes to null.
            return gson.fromJson(response.body?.string().orEmpty(), resultType(method))
        }
    }

    // A suspend method returns Object; its result type is the type argument of its last (Continuation) parameter.
    private fun resultType(method: Method): Type {
        val last = method.genericParameterTypes.lastOrNull() as? ParameterizedType ?: return method.genericReturnType
        var type = last.actualTypeArguments[0]
        // For a suspend method returning Foo, the last parameter is Continuation<? super Foo>,
        // whose lower bound gives Foo. A wildcard without a lower bound falls back to its upper
        // bound.
        if (type is WildcardType) type = type.lowerBounds.firstOrNull() ?: type.upperBounds[0]
        return type
    }
}
