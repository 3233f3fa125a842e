/*
 * Inflates the SDK's install dialog layout through the resource constants of this package. Views
 * must be found by those ids, and one id and one string must be identical to the SDK's own R
 * values, keeping the two sets of resources in agreement.
 */
package com.norvivel.online

import android.view.LayoutInflater
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The Kuaishou SDK's fixed resource ids (com.norvivel.online) are the app's: its install dialog inflates by them. */
@RunWith(RobolectricTestRunner::class)
class FixedIdsTest {

    @Test
    fun sdkLayoutAndViewsAnswerToTheFixedIds() {
        val app = RuntimeEnvironment.getApplication()
        val view = LayoutInflater.from(app).inflate(layout.ksad_install_dialog, null)
        // Both lookups must succeed on the inflated layout, so these ids name views that layout
        // contains.
        assertNotNull(view.findViewById(id.ksad_install_tips_content))
        assertNotNull(view.findViewById(id.ksad_install_cancel))
        // Equality rather than presence: code that uses com.kwad.sdk.R.id.ksad_install_tv must
        // land on the same view, so the two constants must be the same number.
        assertEquals(com.kwad.sdk.R.id.ksad_install_tv, id.ksad_install_tv)
        // Compared through getString, so the two ids must resolve to the same text.
        assertEquals(app.getString(com.kwad.sdk.R.string.ksad_install_tips), app.getString(string.ksad_install_tips))
    }
}
