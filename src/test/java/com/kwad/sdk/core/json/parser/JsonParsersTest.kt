/*
 * Checks generated JSON parsers of several models, in which all of a model's fields share a single
 * key. It covers the nested AdTemplate to AdInfo parse, DailyCounter saved and read back through
 * PreferenceUtils, and defaults on null, missing and mistyped input. It also covers lists and
 * inherited classes, each parsed by its own parser.
 */
package com.kwad.sdk.core.json.parser

import com.kwad.components.ad.interstitial.counter.DailyCounter
import com.kwad.sdk.core.network.TimingReportInfo
import com.kwad.sdk.core.response.model.AdInfo
import com.kwad.sdk.core.response.model.AdTemplate
import com.kwad.sdk.core.response.model.HttpDnsInfo
import com.kwad.sdk.utils.PreferenceUtils
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// The parsers' keys are hidden strings, "" at run time: every field of a model reads and writes the one key "",
// so the JSON here holds that key alone and the last field written is the one that stays.
@RunWith(RobolectricTestRunner::class)
class JsonParsersTest {
    @Test
    fun anAdTemplateIsReadThroughItsParsersUntilAHiddenDefaultStopsIt() {
        val template = AdTemplate()
        val response = JSONObject("""{"": [{"": [{}]}]}""")
        // AdTemplateParser's default for mOutClickTimeParam is new Long(hidden string): "" is no number.
        assertThrows(NumberFormatException::class.java) { template.parseJson(response) }
        // mOriginJString is set before the exception is thrown, so the raw array text survives the
        // failed parse.
        assertEquals("""[{"":[{}]}]""", template.mOriginJString)
        // The list was filled before the exception too: one AdInfo, whose track list holds the
        // single inner object.
        val adInfo = template.adInfoList.single()
        assertEquals(1, adInfo.adTrackInfoList.size)
        assertEquals("[{}]", adInfo.trace)
        val written = adInfo.toJson()
        // toJson writes trace as a string under the shared key, and parsing that output gives back
        // the same trace.
        assertEquals("""{"":"[{}]"}""", written.toString())
        assertEquals("[{}]", AdInfo().apply { parseJson(written) }.trace)
    }

    @Test
    fun theInterstitialCounterIsStoredAndReadThroughItsParser() {
        val app = RuntimeEnvironment.getApplication()
        DailyCounter.incrementPrimaryCount(app)
        DailyCounter.incrementSecondaryCount(app)
        // The first save keeps the last field written (primaryCount 1); the second reads 1 into every field, and
        // as the day's date pattern is hidden too, "" matches "", so it counts on: secondaryCount 2 is written last.
        assertEquals("""{"":2}""", PreferenceUtils.getDailyCounterJson())
        // Both counts read back 2 because the single stored value fills every field on load.
        assertEquals(2, DailyCounter.getPrimaryCount())
        assertEquals(2, DailyCounter.getSecondaryCount())
    }

    @Test
    fun missingKeysWrongTypesAndNullJsonKeepTheParsersDefaults() {
        val counter = DailyCounter()
        // A new counter writes -1, the same value its timestamp keeps after parseJson(null) below.
        assertEquals("""{"":-1}""", counter.toJson().toString())
        // Null input changes nothing: the fields keep their current values.
        counter.parseJson(null)
        assertEquals(-1L, counter.timestamp)
        // An empty object does count as input: the missing key resets timestamp to 0, and toJson
        // then emits an empty object.
        counter.parseJson(JSONObject("{}"))
        assertEquals(0L, counter.timestamp)
        assertEquals("{}", counter.toJson().toString())
        // A string where numbers are expected gives 0 for the count and the timestamp rather than
        // an exception.
        counter.parseJson(JSONObject("""{"": "many"}"""))
        assertEquals(0, counter.primaryCount)
        assertEquals(0L, counter.timestamp)
    }

    @Test
    fun nestedListsAndEachClassOfAModelGoThroughTheirOwnParsers() {
        val dns = HttpDnsInfo()
        // Each array element goes through the element parser: 7 gives ip "7" and weight 7, while
        // "x" gives ip "x" and weight 0.
        dns.parseJson(JSONObject("""{"": [{"": 7}, {"": "x"}]}"""))
        assertEquals(listOf("7" to 7, "x" to 0), dns.recommendList.map { it.ip to it.weight })
        // otherList reads the same array, so it also has two entries, and toJson writes that array
        // back unchanged.
        assertEquals(2, dns.otherList.size)
        assertEquals("""{"":[{"":7},{"":"x"}]}""", dns.toJson().toString())

        // TimingReportInfo extends network.ReportInfo extends CommercialEvent: each class has its parser.
        val timing = TimingReportInfo()
        // The one value 9 reaches fields declared in all three classes, which shows each parent's
        // parser ran: totalCost and llsid as Long, httpCode as Int.
        timing.parseJson(JSONObject("""{"": 9}"""))
        assertEquals(9L, timing.totalCost)
        assertEquals(9, timing.httpCode)
        assertEquals(9L, timing.llsid)
    }
}
