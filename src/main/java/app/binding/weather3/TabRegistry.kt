/*
 * Keeps a process-wide registry of extra tabs and builds the visible tab list from it. That list
 * is the four default tabs followed by the added ones, minus any tab whose position conflicts with
 * the current ad mode. The default tabs are created anew on each call.
 */
package app.binding.weather3

import app.ads.splash2.AdGate
import app.binding4.HomeTabService
import app.fragment.host.FragmentTab
import app.binding.alt2.TabService
import app.binding.main2.HomeService
import app.weather.binding.SecondaryTabService

class TabRegistry {

    private val items = mutableListOf<FragmentTab>()

    companion object {
        // Created on first access under a lock, so concurrent callers share one instance.
        private val lazyInstance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { TabRegistry() }
        val instance: TabRegistry get() = lazyInstance.value
    }

    fun addItem(item: FragmentTab) {
        items += item
    }

    /**
     * For example, a tab with defaultPosition 1 is dropped while ads are enabled, and a tab with
     * position 2 is dropped while they are not.
     */
    fun getVisibleItems(): List<FragmentTab> = (createDefaultItems() + items).filterNot(::matchesMode)

    // Items with position 1 are hidden while AdGate is enabled, items with position 2 while it is not.
    private fun matchesMode(tab: FragmentTab): Boolean = when {
        tab.defaultPosition == 1 && AdGate.isAdEnabled() -> true
        tab.defaultPosition == 2 && !AdGate.isAdEnabled() -> true
        else -> false
    }

    fun createDefaultItems(): List<FragmentTab> =
        mutableListOf(HomeTabService(), TabService(), HomeService(), SecondaryTabService())
}
