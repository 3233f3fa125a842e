package OOOOOO0

import OOOOOO0.O0000O.O0000
import OOOOOO0.O0000O.oO00oOOo_2
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Proxy
import java.lang.reflect.WildcardType
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.await
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * Stand-in for retrofit2.Retrofit as the code calls it under obfuscated names (builder o0O0OOO_2: oooooooo = baseUrl,
 * O0000 = addCallAdapterFactory, o0O0OOO = addConverterFactory, oOoOoOo0 = client, o0OOO000 = build; o0O0OOO = create).
 * Hands on to the real Retrofit. Suspend service methods marked with the obfuscated @POST/@Body annotations, which
 * the real Retrofit cannot read, are sent as a plain Retrofit POST and the body converted by the configured converters.
 */
class oOOOoo00(val retrofit: Retrofit) {

    class o0O0OOO_2 {
        private val builder = Retrofit.Builder()
        fun oooooooo(baseUrl: String) = apply { builder.baseUrl(baseUrl) }
        fun O0000(factory: o0OOO000_2.O0000) = apply { builder.addCallAdapterFactory(factory) }
        fun o0O0OOO(factory: ooO0Oooo.O0000) = apply { builder.addConverterFactory(factory) }
        fun oOoOoOo0(client: OkHttpClient) = apply { builder.client(client) }
        fun o0OOO000() = oOOOoo00(builder.build())
    }

    private interface RawApi {
        @POST
        fun post(@Url url: String, @Body body: RequestBody): Call<ResponseBody>
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> o0O0OOO(service: Class<T>): T {
        if (service.methods.none { it.isAnnotationPresent(oO00oOOo_2::class.java) }) return retrofit.create(service)
        val raw = retrofit.create(RawApi::class.java)
        return Proxy.newProxyInstance(service.classLoader, arrayOf(service)) { _, method, args ->
            val a = args.orEmpty()
            if (method.declaringClass == Any::class.java) return@newProxyInstance method.invoke(this, *a)
            val path = method.getAnnotation(oO00oOOo_2::class.java)?.value
                ?: throw UnsupportedOperationException("no POST annotation on $method")
            val continuation = a.lastOrNull() as? Continuation<Any?>
                ?: throw UnsupportedOperationException("only suspend methods: $method")
            val i = method.parameterAnnotations.indexOfFirst { p -> p.any { it is O0000 } }
            val body = when {
                i < 0 -> ByteArray(0).toRequestBody()
                a[i] is RequestBody -> a[i] as RequestBody
                else -> retrofit.requestBodyConverter<Any?>(
                    method.genericParameterTypes[i], method.parameterAnnotations[i], method.annotations
                ).convert(a[i])!!
            }
            var type = (method.genericParameterTypes.last() as ParameterizedType).actualTypeArguments[0]
            if (type is WildcardType) type = type.lowerBounds[0]
            val converter = retrofit.responseBodyConverter<Any?>(type, method.annotations)
            val call = raw.post(path, body)
            val block: suspend () -> Any? = { converter.convert(call.await()) }
            block.startCoroutineUninterceptedOrReturn(continuation)
        } as T
    }
}
