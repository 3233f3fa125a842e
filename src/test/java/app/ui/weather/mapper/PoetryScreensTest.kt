package app.ui.weather.mapper

import android.webkit.WebSettings
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.cache.memory.ExpiringCache
import app.poetry.dao.PoetryEntity
import app.poetry.dao.PoetryPage
import app.webview.WebViewFragment
import app.webview.ApiResult as WebPage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class PoetryScreensTest {

    private fun show(fragment: Fragment): FragmentActivity {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity
    }

    /**
     * The poetry list binds its layout through the app's binder mappers, asks for its page banner (the ad
     * SDK stand-in has none, so the banner frame stays empty) and reads the poems from the poetry database, whose
     * query and column names are hidden strings (""): the column lookup fails and the list stays empty.
     */
    @Test
    fun poetryListBindsAndStopsAtTheHiddenQuery() {
        val stops = mutableListOf<Throwable>()
        val crashHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> synchronized(stops) { stops += e } }
        try {
            val list = ForecastListFragment()
            show(list)
            assertTrue(list.binding.recyclerView.layoutManager is StaggeredGridLayoutManager)
            assertEquals(0, (list.binding.frameContainer as FrameLayout).childCount)
            val deadline = System.currentTimeMillis() + 5_000
            while (synchronized(stops) { stops.isEmpty() } && System.currentTimeMillis() < deadline) Thread.sleep(20)
            synchronized(stops) { assertTrue(stops.single().message!!.startsWith("column '' does not exist")) }
            assertEquals(0, list.adapter.itemCount)
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(crashHandler)
        }
    }

    /**
     * The poem pager, with the app's toolbar (ComponentToolbar), opens the poems handed to it at the page it is
     * given, and the toolbar's back closes the page. Its pages bind through DataBindingUtil.bind, which takes the
     * layout from the root's tag: the mappers list their tags as hidden strings (""), so "" names another layout
     * (the progress item), whose binding finds no root in the poem's page: the pages are not made.
     */
    @Test
    fun pagerOpensThePoemsAndStopsAtThePageBinding() {
        val poems = listOf(PoetryEntity(1, "Title", "Author", "Text", "Dynasty"), PoetryEntity(2, "T2", "A2", "X2", "D2"))
        ExpiringCache.getInstance().put("", PoetryPage(poems, 1))
        val pager = PagerFragment()
        val activity = show(pager)
        val stop = runCatching { ShadowLooper.idleMainLooper() }.exceptionOrNull()
        assertTrue(generateSequence(stop) { it.cause }.any { it.stackTrace.any { f -> f.className == "com.chad.library.adapter.base.viewholder.BaseDataBindingHolder" } })
        assertEquals(poems, pager.pagerAdapter.data)
        assertEquals(1, pager.binding.pager.currentItem)
        pager.binding.toolbar.binding.backButton.performClick()
        assertTrue(activity.isFinishing)
    }

    /** The in-app web page loads the address handed to it through the expiring cache, and no insecure content. */
    @Test
    fun webPageLoadsTheAddressItIsGiven() {
        ExpiringCache.getInstance().put("", WebPage().apply { value = "https://127.0.0.1/feedback" })
        val page = WebViewFragment()
        show(page)
        ShadowLooper.idleMainLooper()
        assertEquals("https://127.0.0.1/feedback", shadowOf(page.binding.webView).lastLoadedUrl)
        // the page runs scripts, so a secure page loads no insecure (http) content into it
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, page.binding.webView.settings.mixedContentMode)
    }
}
