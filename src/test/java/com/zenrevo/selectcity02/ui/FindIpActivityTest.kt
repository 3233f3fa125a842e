package com.zenrevo.selectcity02.ui

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * A7: the choose-city screen binds its layout through data binding; the names of the layouts it includes (header and
 * search bar) are hidden strings (none at run time), so the included bindings are not made and the screen stops
 * when it sets up its header.
 */
@RunWith(RobolectricTestRunner::class)
class FindIpActivityTest {

    @Test
    fun stopsAtTheUnboundIncludedHeader() {
        val stop = assertThrows(NullPointerException::class.java) { Robolectric.buildActivity(FindIpActivity::class.java).setup() }
        assertEquals("initViews", stop.stackTrace.first { it.className == FindIpActivity::class.java.name }.methodName)
    }
}
