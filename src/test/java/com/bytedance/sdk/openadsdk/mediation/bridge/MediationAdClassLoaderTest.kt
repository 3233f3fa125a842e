/*
 * Sends ApiResult requests to MediationAdClassLoader. Call 8229 checks whether the class named
 * under key 8010 can be found. Call 8106 creates the named class and calls apply on it with the
 * context under 8009. Loader records what it receives in the companion's received field.
 */
package com.bytedance.sdk.openadsdk.mediation.bridge

import android.content.Context
import android.util.SparseArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import vendor.proto.model.value.builder.impl.ApiResult
import java.util.function.Function

/** Mediation's class loader: checks that an adapter class is present, and creates and starts the loader class. */
@RunWith(RobolectricTestRunner::class)
class MediationAdClassLoaderTest {
    class Loader : Function<SparseArray<Any>, Any?> {
        override fun apply(values: SparseArray<Any>): Any? {
            received = values
            return null
        }
    }

    companion object {
        /**
         * Kept in the companion because the bridge creates Loader itself, so the test has no
         * instance to ask.
         */
        var received: SparseArray<Any>? = null
    }

    @Test
    fun loaderClassIsCheckedThenCreatedWithTheContext() {
        val bridge = MediationAdClassLoader.getInstance()
        val present = ApiResult.create().putObject(8010, String::class.java.name).build()
        val absent = ApiResult.create().putObject(8010, "adapter.Missing").build()
        assertEquals(true, bridge.call(8229, present, java.lang.Boolean::class.java))
        assertEquals(false, bridge.call(8229, absent, java.lang.Boolean::class.java))
        // apply, with the type put under -99999987, takes the same path as call 8229.
        assertEquals(false, bridge.apply(absent.sparseArray().clone().apply { put(-99999987, 8229) }))

        val app = RuntimeEnvironment.getApplication()
        bridge.call(8106, ApiResult.create().putObject(8010, Loader::class.java.name).putObject(8009, app).build(), Any::class.java)
        assertSame(app, received!!.get(8009) as Context)
        // The values Loader receives carry type 8241 under -99999987.
        assertEquals(8241, received!!.get(-99999987))
    }
}
