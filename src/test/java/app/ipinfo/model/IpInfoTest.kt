package app.ipinfo.model

import app.binding.mapper.GsonHolder
import app.weather.geo.Coordinate
import org.junit.Assert.assertEquals
import org.junit.Test

class IpInfoTest {

    /** An error reply carries no location: it parses to a usable info with no position, equal to the same reply. */
    @Test
    fun errorReplyWithoutLocation() {
        val reply = """{"status":"0","info":"INVALID_USER_KEY","infocode":"10001"}"""
        val info = GsonHolder.getGson().fromJson(reply, IpInfo::class.java)
        assertEquals(Coordinate(-1.0, -1.0), info.toLocationPoint())
        val same = GsonHolder.getGson().fromJson(reply, IpInfo::class.java)
        assertEquals(same, info)
        assertEquals(same.hashCode(), info.hashCode())
    }
}
