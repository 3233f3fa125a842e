/*
 * Describes one home tab to the tab host and is registered with DRouter as a Typed service. It
 * supplies a fixed type id, a title from a string resource, selected and unselected icons and the
 * content fragment. getPageType and getTitle only forward to getType and getTitle5. createFragment
 * asks loadFragment for the fragment stored under getFragmentTag and uses a blank Fragment when
 * none is found.
 */
package app.binding4

import android.app.Application
import androidx.fragment.app.Fragment
import app.ui.util.ViewUtils.loadFragment
import app.base.util.ResourceUtils
import app.base.model.Typed
import app.common.context.holder.AppContext
import com.zc.dc.ORIM as StringDecoder
import app.fragment.host.FragmentTab
import com.didi.drouter.annotation.Service
import com.mckj.annotations.IAARouter
import com.pineapple.weather.R
import com.zc.dc.ORIM

@Service(function = [Typed::class])
@IAARouter
class HomeTabService : FragmentTab(0), Typed {


    companion object {
        @JvmField
        val VALUE = StringDecoder.decode(
            byteArrayOf(), 35
        )
    }

    override fun getPageType(): Int {
        return getType()
    }

    override fun getTitle(): String {
        return getTitle5()
    }

    /**
     * Fixed type id 20002. getPageType returns it too, so the two cannot drift apart.
     */
    override fun getType(): Int {
        return 20002
    }

    fun getTitle5(): String {
        return ResourceUtils.getString2(R.string.ogg)
    }

    fun getSubtitle(): String {
        return ""
    }

    fun getSelectedIconResId(): Int {
        return R.drawable.ais
    }

    fun getUnselectedIconResId(): Int {
        return R.drawable.hs2
    }

    override fun getCount(): Int {
        return getUnselectedIconResId()
    }

    fun getFragmentTag(): String {
        // The tag is decoded again on every call and is not cached. createFragment uses it as the
        // lookup key.
        return ORIM.decrypt(byteArrayOf(), 42)
    }

    override fun getDefaultPosition(): Int {
        return 0
    }

    override fun getItemId(): Int {
        return getSelectedIconResId()
    }

    override fun createFragment(): Fragment {
        // The application context is used, so loading the fragment does not depend on any activity
        // being alive.
        val context: Application = AppContext.getContext()
        // Falls back to an empty fragment when none is registered for the tag
        return loadFragment(context, getFragmentTag()) ?: Fragment()
    }
}
