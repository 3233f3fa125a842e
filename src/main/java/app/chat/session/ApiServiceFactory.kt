/*
 * Builds a Retrofit ApiService on every invoke, creating a fresh Gson, HTTP client and Retrofit
 * each time. Gson uses AnnotatedFieldNaming for JSON field names. The client from
 * HttpClientProvider gets a DecryptingInterceptor, and the base URL comes from RemoteFetchTask.
 * Both RxJava3 and DeferredCallAdapterFactory adapters are registered.
 */
package app.chat.session

import app.api.ApiService
import app.net.coroutines.HttpClientProvider
import app.net.coroutines.adapter.DeferredCallAdapterFactory
import app.net.coroutines.decode.DecryptingInterceptor
import app.settings.remote.AnnotatedFieldNaming
import com.google.gson.Gson
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

internal object ApiServiceFactory : () -> ApiService {

    override fun invoke(): ApiService {
        val gson = Gson().newBuilder()
            .setFieldNamingStrategy(AnnotatedFieldNaming())
            .create()

        val httpClient = HttpClientProvider.create {
            addDecryptingInterceptor(it)
        }

        // Retrofit tries call adapter factories in registration order, so the RxJava3 factory,
        // bound to Schedulers.io(), is asked first for each return type.
        val builder = Retrofit.Builder()
            .client(httpClient)
            .baseUrl(RemoteFetchTask.baseUrl())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(DeferredCallAdapterFactory.create())

        return builder.build().create(ApiService::class.java)
    }

    private fun addDecryptingInterceptor(clientBuilder: OkHttpClient.Builder) {
        clientBuilder.addInterceptor(DecryptingInterceptor())
    }
}
