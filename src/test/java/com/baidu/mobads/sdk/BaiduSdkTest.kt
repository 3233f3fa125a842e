/*
 * Checks three parts of the ad proxy layer under Robolectric. MobAIAgentManager validates its
 * config before it starts. IconResolver answers an event by writing a drawable id into the event's
 * data. The object built from e forwards calls to a remote IAdInterListener and hands its events
 * back.
 */
package com.baidu.mobads.sdk

import android.view.LayoutInflater
import android.view.View
import com.baidu.mobads.proxy.R
import com.baidu.mobads.sdk.api.BaiduMobAIAgentConfig
import com.baidu.mobads.sdk.api.IAdInterListener
import com.baidu.mobads.sdk.api.IOAdEvent
import com.baidu.mobads.sdk.api.IOAdEventListener
import com.baidu.mobads.sdk.api.MobAIAgentManager
import com.baidu.mobads.sdk.internal.a.e
import com.baidu.mobads.sdk.internal.icon.IconResolver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Baidu's AI-agent manager, icon lookups and the bridge of a component to its remote ad object. */
@RunWith(RobolectricTestRunner::class)
class BaiduSdkTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * getData returns the caller's own map, so anything a handler writes into it is visible to the
     * test afterwards.
     */
    private fun event(type: String, data: MutableMap<String, Any?>) = object : IOAdEvent {
        override fun getType() = type
        override fun getData() = data
    }

    @Test
    fun aiAgentSettingsAreCheckedBeforeTheAgentStarts() {
        val results = mutableListOf<String>()
        val listener = object : MobAIAgentManager.IMobAIAgentInitListener {
            override fun onSuccess() {
                results += "ok"
            }

            override fun onFailed(errorMsg: String) {
                results += "failed"
            }
        }
        // The first two configs each leave one field empty and are reported as failed. Only the
        // third, with every field set, reports success once started.
        MobAIAgentManager(listener, BaiduMobAIAgentConfig("", "ta", "c", "sk", "ak", "q", "t"))
        MobAIAgentManager(listener, BaiduMobAIAgentConfig("sid", "ta", "c", "sk", "", "q", "t"))
        MobAIAgentManager(listener, BaiduMobAIAgentConfig("sid", "ta", "c", "sk", "ak", "q", "t")).startAIAgentActivity(app)
        assertEquals(listOf("failed", "failed", "ok"), results)
    }

    @Test
    fun iconEventIsAnsweredWithTheDrawable() {
        // the event type and the icon name as the resolver reads them
        val data = mutableMapOf<String, Any?>("" to "")
        // The resolver is expected to write the resolved id back into the same map, under the key
        // checked below.
        IconResolver().run(event("", data))
        assertEquals(R.drawable.bd_bg_blur_white, data[""])
        // The id must also resolve to a real drawable in the app's resources.
        assertNotNull(app.getDrawable(R.drawable.bd_bg_blur_white))
    }

    @Test
    fun componentCallsReachTheRemoteAdAndItsEventsComeBack() {
        val calls = mutableListOf<Any?>()
        val view = View(app)
        var events: IOAdEventListener? = null
        val remote = object : IAdInterListener {
            override fun onCall(method: String, vararg args: Any?): Any? {
                // Every argument of every forwarded call is recorded, so the context given to the
                // component can be found among them.
                calls.addAll(args)
                // Returning this view for every call means the component's view creation must hand
                // back exactly this view.
                return view
            }

            override fun addEventListener(listener: IOAdEventListener) {
                events = listener
            }
        }
        val component = e()
        component.a(remote)
        assertSame(remote, component.delegator)
        component.a(app)
        assertSame(view, component.a(LayoutInflater.from(app), null, null))
        assertTrue(calls.contains(app))

        val data = mutableMapOf<String, Any?>("" to "onAdClick")
        // events was set when the component registered with the remote through addEventListener;
        // if it is still null, the !! fails.
        events!!.run(event("", data))
        // the component's handler answers nothing, and its answer replaces the request
        assertTrue(data.containsKey(""))
        assertEquals(null, data[""])
    }
}
