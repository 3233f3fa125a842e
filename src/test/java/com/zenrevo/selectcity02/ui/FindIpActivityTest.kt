package com.zenrevo.selectcity02.ui

import app.ui.databinding.CityPanelBindingImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The choose-city screens (FindActivity and its simpler twin FindIpActivity) bind one layout through data
 * binding; its binding takes the root view by the root's "layout/NAME_0" tag, which the binder mapper compares as a
 * hidden string (the layout carries ""), so the binding
 * finds no root and each screen stops in the binding's constructor, before its search, list and location steps.
 */
@RunWith(RobolectricTestRunner::class)
class FindIpActivityTest {

    @Test
    fun stopsAtTheUnboundLayoutRoot() {
        for (screen in listOf(FindActivity::class.java, FindIpActivity::class.java)) {
            val stop = assertThrows(NullPointerException::class.java) { Robolectric.buildActivity(screen).setup() }
            assertEquals(CityPanelBindingImpl::class.java.name, stop.stackTrace.first().className)
        }
    }
}
