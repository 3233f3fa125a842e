package app.binding.weather3

import androidx.fragment.app.FragmentActivity
import app.binding.alt2.TabService
import app.binding.main2.HomeFragment
import app.pager.adapter.PageFragmentAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class TabRegistryTest {

    /** The home tabs come from the registry's tab services and the pager adapter makes each tab's page. */
    @Test
    fun homeTabsFillThePagerAdapter() {
        val tabs = TabRegistry.instance.createDefaultItems()
        assertEquals(listOf(20002, 20006, 12011, 10086), tabs.map { it.pageType })
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val adapter = PageFragmentAdapter(activity.supportFragmentManager, activity.lifecycle)
        adapter.update(TabRegistry.instance.getVisibleItems())
        assertEquals(4, adapter.itemCount)
        for (position in 0 until adapter.itemCount) assertNotNull(adapter.createFragment(position))
    }

    /** A tab added through addItem is shown after the default tabs, which stay as they are. */
    @Test
    fun addedTabShowsAfterTheDefaultTabs() {
        val registry = TabRegistry()
        val added = TabService()
        registry.addItem(added)
        val visible = registry.getVisibleItems()
        assertEquals(TabRegistry().getVisibleItems().map { it.pageType } + added.pageType, visible.map { it.pageType })
        assertTrue(visible.last() === added)
    }

    /**
     * A tab page makes its view with its card slot; the keyed card services' id and key are hidden strings (""),
     * so FragmentLoader finds no card for the page's key and the slot stays empty.
     */
    @Test
    fun tabPageKeepsItsSlotEmptyWithoutAKeyedCard() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = HomeFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        ShadowLooper.idleMainLooper()
        assertEquals(0, page.binding.container.childCount)
        assertTrue(page.childFragmentManager.fragments.isEmpty())
    }
}
