package com.kwad.sdk.context

import com.kwad.sdk.service.ServiceProvider
import com.kwad.sdk.service.api.ConfigService2
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ClassBlockFilterTest {

    @Test
    fun theFilterRulesAreReadFromTheirPartOfTheAppConfig() {
        // the part's key and the rules' keys are hidden strings: "" at run time
        val part = JSONObject().put("", JSONArray().put("com.example.Blocked*"))
        ServiceProvider.register(ConfigService2::class.java, object : ConfigService2() {
            override fun getAppConfig() = JSONObject().put("", part)
        })
        try {
            ClassBlockFilter.loadConfigAsync()
            val deadline = System.currentTimeMillis() + 5000
            while (ClassBlockFilter.getConfig()?.classNames == null && System.currentTimeMillis() < deadline) {
                Thread.sleep(10)
            }
            assertEquals(listOf("com.example.Blocked*"), ClassBlockFilter.getConfig().classNames)
        } finally {
            ServiceProvider.register(ConfigService2::class.java, ConfigService2())
            ClassBlockFilter.setConfig(null)
        }
    }
}
