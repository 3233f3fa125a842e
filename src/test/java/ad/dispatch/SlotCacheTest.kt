/*
 * Registers a test adapter with three placements and drives a page request for each slot,
 * recording every action its consumer gets. A filled load is then shown through a ViewHost in a
 * real activity container. The empty placement must end in FAILED, and the silent one in TIMED_OUT
 * once virtual time advances.
 */
package ad.dispatch

import ad.manager.AdHost
import ad.manager.AdManager
import ad.manager.AdRequest
import ad.manager.BaseAdAdapter
import ad.model.PageRequest
import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ads.banner2.ActionType
import app.ads.banner2.ViewHost
import app.cache2.EventConsumer
import app.net.channel.base.SessionState
import app.net.session.AuthToken
import app.net.session.Connection
import app.sdk.ads.core.ad.api.ImListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * A page's ad request goes through the slot's controller and the mediation; a loaded ad comes back as the page's banner
 * and is shown in the page's view host; a failed or silent network answers failed or timed out. (The networks here
 * are test adapters: the tree's adapters find no agent for the hidden ad types.)
 */
@RunWith(RobolectricTestRunner::class)
class SlotCacheTest {
    /**
     * Fills for placement fills, fails with code 3 for empty and never answers otherwise, which
     * the mute slot relies on.
     */
    class FakeNetwork : BaseAdAdapter() {
        override fun getName() = "fake"
        override fun checkAD(request: AdRequest) {}
        override fun loadAD(request: AdRequest) {
            when (request.placementId) {
                "fills" -> request.notifyLoaded()
                "empty" -> request.notifyLoadFailed("3", "no fill")
            }
        }
        override fun openAD(request: AdRequest, host: AdHost) {
            // The view goes in before shown is reported, so the container already holds one child
            // when the state is checked.
            host.attachView(View(host.activity), "")
            request.notifyShown()
        }
    }

    /**
     * Actions in arrival order, shared by all page requests; each check reads the last one.
     */
    private val actions = mutableListOf<ActionType>()

    /**
     * Connection, token and cache name all come from the slot; for example, page gives
     * AuthToken(page, 1, page-cache).
     */
    private fun page(slot: String) = PageRequest(Connection(slot), AuthToken(slot, "1", "$slot-cache"),
        object : EventConsumer<ActionType, String> {
            override fun accept(first: ActionType, second: String) { actions += first }
        })

    @Test
    fun loadedAdIsHandedToThePageAndShownInItsHost() {
        AdManager.getInstance().registerAdapter(FakeNetwork())
        AdManager.getInstance().setConfig("""{"slots":{
            "page":[{"type":"","network":"fake","placementId":"fills"}],
            "blank":[{"type":"","network":"fake","placementId":"empty"}],
            "mute":[{"type":"","network":"fake","placementId":"silent"}]}}""")

        val page = page("page")
        page.reset()
        // Lets the posted load result reach the consumer before it is asserted.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ActionType.LOADED, actions.last())
        val banner = page.adSource
        assertEquals("page", banner.config.slot)

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val container = FrameLayout(activity)
        activity.setContentView(container)
        // Screen hands the host the activity's content container as its parent.
        val host = ViewHost().apply { setScreen(Screen(activity, container)) }
        val session = SessionState("page")
        banner.shouldShowAd(Connection("page"), host, session)
        assertEquals(1, container.childCount)
        assertEquals(AdRequest.STATE_SHOWN, banner.config.state)

        actions.clear()
        // There is no looper idle here, so the failure is seen without running posted work.
        page("blank").reset()
        assertEquals(ActionType.FAILED, actions.last())

        actions.clear()
        page("mute").reset()
        // Five seconds of virtual time let the silent load's wait run out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(ActionType.TIMED_OUT, actions.last())
    }

    /**
     * Keeps one tag and matches by equality; close does nothing.
     */
    private class Screen(override val activity: Activity, private val parent: ViewGroup) : ImListener {
        private var tag: Any? = null
        override fun setTag(tag: Any) { this.tag = tag }
        override fun matchesTag(other: Any) = other == tag
        override fun getParent(): ViewGroup = parent
        override fun close() {}
    }
}
