/*
 * Plain JUnit checks with no Android runtime: ADEvent parameters are read by index and type, and
 * MultiProcessFlag keeps its first value.
 */
package com.qq.e.comm

import com.qq.e.ads.cfg.MultiProcessFlag
import com.qq.e.comm.adevent.ADEvent
import com.qq.e.comm.util.a
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** GDT's small rules: event parameters read by type, the multi-process flag set once, method lookups. */
class GdtRulesTest {
    @Test
    fun eventParametersAreReadByPositionAndType() {
        // Parameters after the event type are indexed from 0: index 0 holds "ad-1" and index 1
        // holds 3.
        val event = ADEvent(105, "ad-1", 3)
        assertEquals("ad-1", event.getParam(String::class.java))
        assertEquals(3, event.getParam(1, Integer::class.java))
        // A type mismatch gives null instead of a cast error, because 3 is not a String.
        assertNull(event.getParam(1, String::class.java))
        // An index past the two parameters also gives null instead of throwing.
        assertNull(event.getParam(2, String::class.java))
    }

    @Test
    fun multiProcessFlagKeepsTheFirstSetting() {
        MultiProcessFlag.setMultiProcess(true)
        // The flag is static and this second call is ignored, so the first value set holds for the
        // rest of the process, including later tests.
        MultiProcessFlag.setMultiProcess(false)
        assertTrue(MultiProcessFlag.isMultiProcess())
    }

    @Test
    fun declaredMethodsAreFoundAndRemembered() {
        assertTrue(a.o0O0OOO(String::class.java, "trim"))
        assertFalse(a.o0O0OOO(String::class.java, "missing"))
        assertTrue(a.O0000_4.containsValue(false))
    }
}
