/*
 * Reads each response body fully as text and passes it through
 * HttpClientProvider.processResponseBody. Returns a copy of the response that carries the
 * resulting text under the original content type.
 */
package app.net.coroutines.decode

import app.net.coroutines.HttpClientProvider
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class DecryptingInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        val responseBody = response.body
        val contentType = responseBody?.contentType()
        // A missing body becomes an empty string. string() consumes the original body, so the
        // response must be rebuilt below.
        var content = responseBody?.string() ?: ""
        try {
            content = HttpClientProvider.processResponseBody(content)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return response.newBuilder()
            .body(content.toResponseBody(contentType))
            .build()
    }
}
