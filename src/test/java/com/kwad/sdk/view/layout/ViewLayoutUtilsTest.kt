package com.kwad.sdk.view.layout

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ViewLayoutUtilsTest {

    @Test
    fun setMargins2SetsAllFourMargins() {
        val view = View(RuntimeEnvironment.getApplication())
        view.layoutParams = ViewGroup.MarginLayoutParams(10, 10)
        ViewLayoutUtils.setMargins2(view, 1, 2, 3, 4)
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        assertEquals(listOf(1, 2, 3, 4), listOf(params.leftMargin, params.topMargin, params.rightMargin, params.bottomMargin))
    }

    @Test
    fun inflate2LeavesTheViewDetachedWhenAsked() {
        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        val view = ViewLayoutUtils.inflate2(parent, android.R.layout.simple_list_item_1, false)
        assertNotSame(parent, view)
        assertEquals(0, parent.childCount)
    }
}
