/*
 * Supplies ViewPager2 pages from a list of FragmentTab entries. update replaces the whole list and
 * then refreshes every page.
 */
package app.pager.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.fragment.host.FragmentTab

class PageFragmentAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {
    private val tabManagers = mutableListOf<FragmentTab>()

    // Uses the tab's own fragment when it creates none
    override fun createFragment(position: Int): Fragment =
        tabManagers[position].let { it.createFragment() ?: it.fragment }

    override fun getItemCount(): Int = tabManagers.size

    /**
     * Null or empty input leaves zero pages. The entries are copied into tabManagers, so later
     * changes to the caller's list are not seen.
     */
    fun update(tabManagers: List<FragmentTab>?) {
        this.tabManagers.clear()
        if (!tabManagers.isNullOrEmpty()) {
            this.tabManagers.addAll(tabManagers)
        }
        notifyDataSetChanged()
    }

    /**
     * Exposes the live backing list. Edits made through it do not call notifyDataSetChanged.
     */
    val list: MutableList<FragmentTab>
        get() = tabManagers
}
