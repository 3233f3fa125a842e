/*
 * Shows a browser screen's toolbar, whose title comes from a route request read out of
 * ExpiringCache under a key from ORIM.O0000. The request copies its title into the fragment's
 * title field before the toolbar reads it, and the navigation button finishes the host activity.
 */
package app.cache

import app.cache.RouteNavigator as BrowserRoute
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.cache.memory2.ExpiringCache
import app.databinding3.databinding.BrowserBinding
import app.global.BaseBindingFragment
import app.nav.getOrCacheValue
import com.zc.dc.ORIM
import kotlin.jvm.JvmField

class BrowserFragment : BaseBindingFragment<BrowserBinding>() {

    @JvmField
    var title: String = ""

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): BrowserBinding {
        return BrowserBinding.inflate(inflater, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val request = ExpiringCache.get()
            .getOrCacheValue<BrowserRoute.RouteRequest>(ORIM.O0000(byteArrayOf(), 135)) ?: return
        request.copyTitleTo(this)

        binding.toolbar.title = title
        binding.toolbar.setNavigationOnClickListener {
            activity?.finish()
        }
    }
}
