package com.talromex.host

import android.content.Intent
import androidx.fragment.app.Fragment
import app.cache.memory2.ExpiringCache
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The fragment host shows the fragment handed to it through the one-shot cache (under its hidden key, the
 * stand-in's ""); with none there and no fragment class in its meta-data it closes.
 */
@RunWith(RobolectricTestRunner::class)
class HostActivityTest {

    @Test
    fun showsTheCachedFragmentOrCloses() {
        val app = RuntimeEnvironment.getApplication()
        val fragment = Fragment()
        ExpiringCache.get().put("", fragment)
        val host = Robolectric.buildActivity(HostActivity::class.java, Intent(app, HostActivity::class.java)).setup().get()
        assertFalse(host.isFinishing)
        assertSame(fragment, host.currentFragment)
        assertSame(fragment, host.supportFragmentManager.findFragmentById(android.R.id.content))

        val empty = Robolectric.buildActivity(HostActivity::class.java, Intent(app, HostActivity::class.java)).setup().get()
        assertTrue(empty.isFinishing)
    }
}
