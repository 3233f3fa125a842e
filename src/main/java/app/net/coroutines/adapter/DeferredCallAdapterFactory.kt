/*
 * Lets Retrofit service methods return a kotlinx Deferred instead of a Call. get chooses the
 * adapter from the declared return type. Deferred<Response<X>> goes to DeferredResultAdapter,
 * which completes with the whole Response whatever the HTTP status. Any other Deferred<X> goes to
 * DeferredResponseAdapter, which completes with the body only on success. Both adapters enqueue
 * the call asynchronously and tie the call's cancellation to the Deferred.
 */
package app.net.coroutines.adapter

import com.zc.dc.ORIM
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlin.jvm.JvmName
import kotlin.jvm.JvmStatic
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit

// Call adapter factory for service methods returning Deferred.
class DeferredCallAdapterFactory private constructor() : CallAdapter.Factory() {

    override fun get(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        // Returning null lets Retrofit try its other factories for return types that are not
        // Deferred.
        if (Deferred::class.java != getRawType(type)) return null
        // A raw Deferred with no type argument has no response type to decode, so it is rejected.
        if (type !is ParameterizedType) throw IllegalStateException(com.zc.dc.ORIM.O0000(byteArrayOf(), 139))
        val responseType = getParameterUpperBound(0, type)
        // Example: Deferred<User> yields responseType User, while Deferred<Response<User>> yields
        // bodyType User and the Response-wrapping adapter.
        return if (getRawType(responseType) != Response::class.java) {
            DeferredResponseAdapter<Any>(responseType)
        } else {
            if (responseType !is ParameterizedType) throw IllegalStateException(ORIM.O0000(byteArrayOf(), 232))
            val bodyType = getParameterUpperBound(0, responseType)
            DeferredResultAdapter<Any>(bodyType)
        }
    }

    class DeferredResponseAdapter<T>(
        private val responseType: Type
    ) : CallAdapter<T, Deferred<T>> {
        override fun responseType(): Type = responseType

        override fun adapt(call: Call<T>): Deferred<T> {
            val deferred = CompletableDeferred<T>()
            // Cancelling the Deferred, for example from an awaiting caller, cancels the underlying
            // HTTP call.
            deferred.invokeOnCompletion { cause ->
                if (deferred.isCancelled) call.cancel()
            }
            call.enqueue(object : Callback<T> {
                override fun onFailure(call: Call<T>, t: Throwable) {
                    deferred.completeExceptionally(t)
                }

                override fun onResponse(call: Call<T>, response: Response<T>) {
                    // isSuccessful means a 2xx code; any other status fails the Deferred with an
                    // HttpException that still carries the Response.
                    if (response.isSuccessful) {
                        deferred.complete(response.body()!!)
                    } else {
                        deferred.completeExceptionally(HttpException(response))
                    }
                }
            })
            return deferred
        }
    }

    class DeferredResultAdapter<T>(
        private val responseType: Type
    ) : CallAdapter<T, Deferred<Response<T>>> {
        override fun responseType(): Type = responseType

        override fun adapt(call: Call<T>): Deferred<Response<T>> {
            val deferred = CompletableDeferred<Response<T>>()
            deferred.invokeOnCompletion { cause ->
                if (deferred.isCancelled) call.cancel()
            }
            call.enqueue(object : Callback<T> {
                override fun onFailure(call: Call<T>, t: Throwable) {
                    deferred.completeExceptionally(t)
                }

                override fun onResponse(call: Call<T>, response: Response<T>) {
                    // Error statuses complete normally here; only transport or conversion failures
                    // reach onFailure.
                    deferred.complete(response)
                }
            })
            return deferred
        }
    }

    companion object {
        @JvmStatic
        @JvmName("create")
        fun create(): DeferredCallAdapterFactory = DeferredCallAdapterFactory()

        /**
         * Private wrappers around Retrofit's static helpers, so get can call them unqualified.
         */
        private fun getRawType(type: Type): Class<*> = CallAdapter.Factory.getRawType(type)

        private fun getParameterUpperBound(
            index: Int,
            type: ParameterizedType
        ): Type =
            CallAdapter.Factory.getParameterUpperBound(index, type)
    }
}
