package app.net.coroutines.adapter

import OOOOOO0.o0OO00O_2
import OOOOOO0.o0OOO000_2
import OOOOOO0.oOOOoo00
import OOOOOO0.oOooO00O
import OOOOOO0.oo0o0oo0
import OOOOOO0.oooO0OO_2
import com.zc.dc.ORIM
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlin.jvm.JvmName
import kotlin.jvm.JvmStatic

// Call adapter factory for service methods returning Deferred.
class DeferredCallAdapterFactory private constructor() : o0OOO000_2.O0000() {

    override fun O0000(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: oOOOoo00
    ): o0OOO000_2<*, *>? {
        if (Deferred::class.java != getRawType(type)) return null
        if (type !is ParameterizedType) throw IllegalStateException(com.zc.dc.ORIM.O0000(byteArrayOf(), 139))
        val responseType = getParameterUpperBound(0, type)
        return if (getRawType(responseType) != oOooO00O::class.java) {
            DeferredResponseAdapter<Any>(responseType)
        } else {
            if (responseType !is ParameterizedType) throw IllegalStateException(ORIM.O0000(byteArrayOf(), 232))
            val bodyType = getParameterUpperBound(0, responseType)
            DeferredResultAdapter<Any>(bodyType)
        }
    }

    class DeferredResponseAdapter<T>(
        private val responseType: Type
    ) : o0OOO000_2<T, Deferred<T>> {
        override fun O0000(): Type = responseType

        override fun o0O0OOO(call: oooO0OO_2<T>): Deferred<T> {
            val deferred = CompletableDeferred<T>()
            deferred.invokeOnCompletion { cause ->
                if (deferred.isCancelled) call.cancel()
            }
            call.O0000(object : o0OO00O_2<T> {
                override fun O0000(call: oooO0OO_2<T>, t: Throwable) {
                    deferred.completeExceptionally(t)
                }

                override fun o0O0OOO(call: oooO0OO_2<T>, response: oOooO00O<T>) {
                    if (response.oooO0OO()) {
                        deferred.complete(response.O0000()!!)
                    } else {
                        deferred.completeExceptionally(oo0o0oo0(response))
                    }
                }
            })
            return deferred
        }
    }

    class DeferredResultAdapter<T>(
        private val responseType: Type
    ) : o0OOO000_2<T, Deferred<oOooO00O<T>>> {
        override fun O0000(): Type = responseType

        override fun o0O0OOO(call: oooO0OO_2<T>): Deferred<oOooO00O<T>> {
            val deferred = CompletableDeferred<oOooO00O<T>>()
            deferred.invokeOnCompletion { cause ->
                if (deferred.isCancelled) call.cancel()
            }
            call.O0000(object : o0OO00O_2<T> {
                override fun O0000(call: oooO0OO_2<T>, t: Throwable) {
                    deferred.completeExceptionally(t)
                }

                override fun o0O0OOO(call: oooO0OO_2<T>, response: oOooO00O<T>) {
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

        private fun getRawType(type: Type): Class<*> = o0OOO000_2.O0000.oooooooo(type)

        private fun getParameterUpperBound(
            index: Int,
            type: ParameterizedType
        ): Type =
            o0OOO000_2.O0000.o0O0OOO(index, type)
    }
}
