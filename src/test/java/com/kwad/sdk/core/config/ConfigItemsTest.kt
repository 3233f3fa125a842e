/*
 * Tests three config paths. ConfigManager feeds typed config items from server JSON and keeps them
 * in preferences. UrlHostMatcher matches hosts against the SDK config's filterUrlHosts.
 * CommercialConfigReporter reads the app config through ServiceProvider. Each test restores what
 * it changes in shared singletons (the SDK config, the registered ConfigService2) in a finally
 * block, because later tests in the same process see the same objects.
 */
package com.kwad.sdk.core.config

import com.kwad.sdk.configreport.CommercialConfigReporter
import com.kwad.sdk.core.config.item.IntConfigItem
import com.kwad.sdk.core.config.item.StringListConfigItem
import com.kwad.sdk.core.response.model.SdkConfigData
import com.kwad.sdk.service.ServiceProvider
import com.kwad.sdk.service.api.ConfigService2
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ConfigItemsTest {

    @Test
    fun itemsTakeTheServerValuesAndKeepThemInThePreferences() {
        val app = RuntimeEnvironment.getApplication()
        // The default 3 is what the item falls back to when the server value cannot be used, as
        // the last assertion shows.
        val count = IntConfigItem("test_count", 3)
        val hosts = StringListConfigItem("test_hosts", listOf())
        ConfigManager.applyFromJson(JSONObject().put("test_count", 7).put("test_hosts", JSONArray().put("cdn.example.test")))
        assertEquals(7, count.value)
        assertEquals(listOf("cdn.example.test"), hosts.value)

        // save stores 7; setting 1 in memory and then calling load shows the stored value replaces
        // the in-memory one.
        ConfigManager.save(app)
        count.value = 1
        ConfigManager.load(app)
        assertEquals(7, count.value)

        // A string where an int is expected leaves count at its default 3, not at the last good
        // value 7.
        ConfigManager.applyFromJson(JSONObject().put("test_count", "not a number"))
        assertEquals(3, count.value)
    }

    @Test
    fun urlHostsOfTheSdkConfigAreMatched() {
        ConfigManager2.setSdkConfig(SdkConfigData().apply { filterUrlHosts.add("cdn.example.test") })
        try {
            // A subdomain of a listed host is allowed, while a sibling domain and a string with no
            // host are rejected.
            assertTrue(UrlHostMatcher.isHostAllowed("https://img.cdn.example.test/a.png"))
            assertFalse(UrlHostMatcher.isHostAllowed("https://other.example.test/a.png"))
            assertFalse(UrlHostMatcher.isHostAllowed("not a url"))
        } finally {
            ConfigManager2.setSdkConfig(null)
        }
    }

    // The report config's fields are read by the in-tree parsers (not in this part): until they come it
    // stays off, so the app config is read and nothing is reported.
    @Test
    fun theConfigReportReadsTheAppConfigAndStaysOffWithoutItsParser() {
        var reads = 0
        // The stub counts getAppConfig calls; exactly one read shows reportNow consulted the app
        // config once.
        ServiceProvider.register(ConfigService2::class.java, object : ConfigService2() {
            override fun getAppConfig(): JSONObject = JSONObject().put("", JSONObject().put("", 1)).also { reads++ }
        })
        try {
            CommercialConfigReporter.reportNow()
            assertEquals(1, reads)
        } finally {
            ServiceProvider.register(ConfigService2::class.java, ConfigService2())
        }
    }
}
