/*
 * Keeps a TabLayout in step with a parallel list of TabItem objects, builds tab fragments from
 * promo specs, and announces tab changes by local broadcast. A tab type is looked up as the index
 * of the first matching item, and that index is then used as the TabLayout position, so the items
 * and the tabs must be in the same order. Tab specs come from four tab slots in the global
 * configuration. Fragments are either created directly or taken from an observable, and
 * preloadFragments blocks until that observable emits.
 */
package app.tabs

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.config.model.AppConfig2
import com.zc.dc.ORIM as StringDecoder
import app.databinding.layouts.AppSdk
import app.fragment.launch.FragmentLoader
import app.fragment.launch.RouteFragmentSource
import app.global.BaseActivity2
import app.base.common.core.support.log.Logger2
import app.settings.remote.PromoConfig.PromoItem
import app.main.ui.home.page.listener.ViewStateListener
import app.tabs2.TabItem
import com.google.android.material.tabs.TabLayout
import com.zc.dc.ORIM
import io.reactivex.rxjava3.core.Observable

object TabManager {

    @JvmField
    val tag = ORIM.decrypt(byteArrayOf(), 89)

    /**
     * Returns -1 when no item has the type; if several items share a type, the first one wins.
     */
    private fun indexOfType(items: List<TabItem>, tabType: Int): Int {
        return items.indexOfFirst { it.type == tabType }
    }

    private fun findByType(items: List<TabItem>, tabType: Int): TabItem? {
        return items.find { it.type == tabType }
    }

    /**
     * Filters a copy, so the caller's list is left unchanged; only visible items that already hold
     * a fragment remain, in their original order.
     */
    fun filterValid(items: List<TabItem>): List<TabItem> {
        return items.toMutableList().apply {
            retainAll { item ->
                item.isVisible && item.fragment != null
            }
        }
    }

    /**
     * If the type or the tab is missing, this only logs; the count reaches the custom view through
     * onPageSelected, and only if that view implements ViewStateListener.
     */
    fun setTabBadgeCount(tabLayout: TabLayout, items: List<TabItem>, tabType: Int, count: Int) {
        val tab = findTab(tabLayout, items, tabType) ?: run {
            Logger2.logError(ORIM.decrypt(byteArrayOf(), 221), StringDecoder.decode(byteArrayOf(), 83) + tabType)
            return
        }
        val custom = tab.customView
        if (custom is ViewStateListener) {
            custom.onPageSelected(count)
        }
    }

    /**
     * Chooses a loader by matching the spec type against two known values; any other type returns
     * an error observable instead of throwing, so failures reach the subscriber.
     */
    fun createFragmentObservable(
        activity: FragmentActivity,
        spec: PromoItem,
        needRefresh: Boolean = true
    ): Observable<Fragment> {
        val type = spec.type
        return when {
            type == StringDecoder.decode(byteArrayOf(), 123) -> {
                // While logging is enabled, this kind of spec emits an error instead of loading.
                if (AppSdk.isLoggingEnabled()) {
                    Observable.error(IllegalStateException(ORIM.decrypt(byteArrayOf(), 242)))
                } else {
                    FragmentLoader(spec, activity, needRefresh, false).load()
                }
            }
            type == StringDecoder.decode(byteArrayOf(), 124) -> {
                // Route loading needs a BaseActivity2; any other activity gets an error
                // observable.
                if (activity is BaseActivity2) {
                    RouteFragmentSource(activity, spec).load()
                } else {
                    Observable.error(IllegalStateException(StringDecoder.decode(byteArrayOf(), 123)))
                }
            }
            else -> Observable.error(IllegalStateException(StringDecoder.decode(byteArrayOf(), 194)))
        }
    }

    /**
     * Always adds four entries in slot order; a missing configuration or slot adds null, which
     * keeps each spec's index tied to its slot.
     */
    fun collectTabSpecs(): MutableList<PromoItem?> {
        val result = mutableListOf<PromoItem?>()
        result.add(AppConfig2.configSource?.jumpConfig?.firstTab)
        result.add(AppConfig2.configSource?.jumpConfig?.secondTab)
        result.add(AppConfig2.configSource?.jumpConfig?.thirdTab)
        result.add(AppConfig2.configSource?.jumpConfig?.fourthTab)
        return result
    }

    fun sendTabChangedBroadcast(context: Context, tabId: Int, index: Int) {
        Logger2.logError(ORIM.decrypt(byteArrayOf(), 57), buildString {
            append(ORIM.decrypt(byteArrayOf(), 131))
            append(tabId)
            append(ORIM.decrypt(byteArrayOf(), 9))
            append(index)
        })
        // Receivers must register for the same action and read the tab id and index under the same
        // two extra keys.
        val intent = Intent(ORIM.decrypt(byteArrayOf(), 234)).apply {
            putExtra(StringDecoder.decode(byteArrayOf(), 216), tabId)
            putExtra(StringDecoder.decode(byteArrayOf(), 81), index)
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    fun sendTabVisibilityBroadcast(context: Context, tabId: Int, visible: Boolean) {
        Logger2.logError(StringDecoder.decode(byteArrayOf(), 242), buildString {
            append(StringDecoder.decode(byteArrayOf(), 248))
            append(tabId)
            append(StringDecoder.decode(byteArrayOf(), 94))
            append(visible)
        })
        val intent = Intent(StringDecoder.decode(byteArrayOf(), 122)).apply {
            putExtra(StringDecoder.decode(byteArrayOf(), 12), tabId)
            putExtra(StringDecoder.decode(byteArrayOf(), 26), visible)
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    /**
     * Uses the same lookup as setTabBadgeCount and passes the selected state to the custom view
     * through setActive.
     */
    fun setTabCustomSelected(tabLayout: TabLayout, items: List<TabItem>, tabType: Int, selected: Boolean) {
        val tab = findTab(tabLayout, items, tabType) ?: run {
            Logger2.logError(StringDecoder.decode(byteArrayOf(), 72), StringDecoder.decode(byteArrayOf(), 60) + tabType)
            return
        }
        val custom = tab.customView
        if (custom is ViewStateListener) {
            custom.setActive(selected)
        }
    }

    /**
     * Rebuilds the slot list on every call and returns the first spec whose type matches, or null.
     */
    fun findSpecByType(type: String): PromoItem? {
        return findSpecInList(collectTabSpecs(), type)
    }

    fun findSpecInList(specs: List<PromoItem?>, type: String): PromoItem? {
        return specs.find { it?.type == type }
    }

    /**
     * Runs on the calling thread; blockingFirst waits for the first emission, so this call blocks
     * until each missing fragment has loaded or failed. Items that already have a fragment are
     * skipped.
     */
    fun preloadFragments(items: List<TabItem>) {
        Logger2.logError(ORIM.decrypt(byteArrayOf(), 254), ORIM.decrypt(byteArrayOf(), 77))
        for (item in items) {
            if (!item.isVisible) {
                Logger2.logError(StringDecoder.decode(byteArrayOf(), 115), ORIM.decrypt(byteArrayOf(), 124) + item.title + ORIM.decrypt(byteArrayOf(), 27))
            } else if (item.fragment == null) {
                // Blocks until the fragment is available; any failure leaves the tab without one.
                val fragment = try {
                    // The observable is used only when createFragment returns null; if the
                    // observable is also null, the fragment stays null.
                    item.createFragment() ?: item.observeFragments()?.blockingFirst()
                } catch (e: Throwable) {
                    e.printStackTrace()
                    null
                }
                item.fragment = fragment
            }
        }
        Logger2.logError(StringDecoder.decode(byteArrayOf(), 127), ORIM.decrypt(byteArrayOf(), 183))
    }

    /**
     * A position found in items is passed straight to getTabAt, which returns null if the layout
     * has fewer tabs.
     */
    fun findTab(tabLayout: TabLayout, items: List<TabItem>, tabType: Int): TabLayout.Tab? {
        val position = indexOfType(items, tabType)
        if (position < 0) {
            Logger2.logError(ORIM.decrypt(byteArrayOf(), 107), ORIM.decrypt(byteArrayOf(), 227) + tabType)
            return null
        }
        return tabLayout.getTabAt(position)
    }
}
