package com.zenrevo.selectcity02.ui

import app.ui.databinding.CityPanelBindingImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * A7: the choose-city screen binds its layout through data binding; its binding takes the root view by the root's
 * "layout/NAME_0" tag, which the binder mapper compares as a hidden string (the layout carries ""), so the binding
 * finds no root and the screen stops in the binding's constructor.
 */
@RunWith(RobolectricTestRunner::class)
class FindIpActivityTest {

    @Test
    fun stopsAtTheUnboundLayoutRoot() {
        val stop = assertThrows(NullPointerException::class.java) { Robolectric.buildActivity(FindIpActivity::class.java).setup() }
        assertEquals(CityPanelBindingImpl::class.java.name, stop.stackTrace.first().className)
    }
}
