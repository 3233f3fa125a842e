/*
 * Readies fragment tabs for display. One function returns a copy of a tab list without its
 * disabled tabs. The other creates and stores a fragment on each enabled tab, and logs and skips
 * the disabled ones.
 */
package app.binding.weather3

import androidx.fragment.app.Fragment
import app.base.common.core.support.log.Logger2
import app.fragment.host.FragmentTab
import com.zc.dc.ORIM as StringDecoder
import com.zc.dc.ORIM

object TabFragmentHelper {

    private val tag = ORIM.decode(byteArrayOf(), 216)

    fun filterEnabled(list: List<FragmentTab>): List<FragmentTab> {
        // Works on a copy, so the caller's list stays unchanged.
        return list.toMutableList().apply { removeAll { !it.isEnabled } }
    }

    fun attachFragments(list: List<FragmentTab>) {
        Logger2.logError(ORIM.decode(byteArrayOf(), 118), ORIM.decode(byteArrayOf(), 89))
        for (tab in list) {
            if (!tab.isEnabled) {
                Logger2.logError(
                    ORIM.decode(byteArrayOf(), 93),
                    StringDecoder.decode(byteArrayOf(), 56) + tab.title + StringDecoder.decode(byteArrayOf(), 38)
                )
                continue
            }
            var fragment: Fragment? = null
            try {
                // If creation throws, the trace is printed and null is stored on the tab, so one
                // failure does not stop the loop.
                fragment = tab.createFragment()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            tab.fragment = fragment
        }
        Logger2.logError(ORIM.decode(byteArrayOf(), 171), ORIM.decode(byteArrayOf(), 133))
    }

}
