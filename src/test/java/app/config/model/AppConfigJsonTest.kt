/*
 * Round-trips AppConfig through Gson using AnnotatedFieldNaming. The JSON uses the short keys b, c
 * and d for the banner, jump and popup sections, plus params. The test checks the typed values
 * after reading, and again after writing the config out and reading it back.
 */
package app.config.model

import app.settings.remote.AnnotatedFieldNaming
import com.google.gson.GsonBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The remote app config, read and written under its short field aliases by the app's Gson naming strategy. */
class AppConfigJsonTest {
    private val gson = GsonBuilder().setFieldNamingStrategy(AnnotatedFieldNaming()).create()

    /**
     * trimMargin removes the leading bar of the second line, so the two lines join into one JSON
     * text. The banner numbers are given as strings and are read back as numbers.
     */
    private val json = """{"b":{"v":"0","k":"300","s":"45","showSettingPage":"1"},
        |"c":{"firstTab":{"type":"home"}},"d":{"r1":"Deals","q1":[{"dpId":"7"}]},"params":{"mode":"2"}}""".trimMargin()

    @Test
    fun aliasedSectionsAreReadAndWrittenBack() {
        val config = gson.fromJson(json, AppConfig::class.java)
        assertTrue(config.hasAnyConfig())
        with(config.bannerCfg) {
            assertEquals(1, vValue) // kept at least 1
            assertEquals(300L, kValue)
            assertEquals(45L, sValue)
            assertTrue(isShowSettingPage())
        }
        assertEquals("home", config.jumpConfig.firstTab!!.type)
        assertEquals("Deals", config.popupCfg.title)
        assertEquals("7", config.popupCfg.items[0].dpId)

        // Writing must use the aliases again, so the saved text has to carry r1 for the popup
        // title.
        val saved = gson.toJson(config)
        assertTrue(saved.contains("\"r1\":\"Deals\""))
        val again = gson.fromJson(saved, AppConfig::class.java)
        assertEquals("Deals", again.popupCfg.title)
        assertEquals("2", again.params["mode"])
        assertEquals(300L, again.bannerCfg.kValue)
    }

    @Test
    fun missingValuesFallBackToDefaults() {
        // An empty banner object leaves every field at its default: 50, 120 and false.
        val banner = gson.fromJson("""{"b":{}}""", AppConfig::class.java).bannerCfg
        assertEquals(50, banner.vValue)
        assertEquals(120L, banner.kValue)
        assertEquals(false, banner.isShowSettingPage())
    }
}
