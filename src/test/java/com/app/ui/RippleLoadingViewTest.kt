package com.app.ui

import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class RippleLoadingViewTest {

    /** On a density-3 screen the button label is 9dp, that is 27 px, not 27sp. */
    @Test
    @Config(qualifiers = "xxhdpi")
    fun labelIsNineDp() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val view = RippleLoadingView(activity)
        assertEquals(27f, view.buttonView.textSize, 0.5f)
    }
}
