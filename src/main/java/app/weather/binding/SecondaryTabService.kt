/*
 * Supplies a second fragment tab, registered as a Typed service and built like the primary tab. It
 * uses type 10086, its own resources and page name, and a default position of 0.
 */
package app.weather.binding

import android.app.Application
import androidx.fragment.app.Fragment
import app.common.context.holder.AppContext
import app.fragment.host.FragmentTab
import com.zc.dc.ORIM as StringDecoder
import app.base.model.Typed
import app.base.util.ResourceUtils
import com.didi.drouter.annotation.Service
import com.mckj.annotations.IAARouter
import com.pineapple.weather.R
import com.zc.dc.ORIM

@Service(function = [Typed::class])
@IAARouter
class SecondaryTabService : FragmentTab(0), Typed {

    override fun getTitle(): String {
        return tabTitle
    }

    override fun getType(): Int {
        return 10086
    }

    /**
     * As in the primary tab, getItemId returns the selected icon drawable and getCount returns the
     * unselected one.
     */
    override fun getItemId(): Int {
        return selectedIcon
    }

    override fun getCount(): Int {
        return unselectedIcon
    }

    override fun getPageType(): Int {
        return getType()
    }

    override fun getDefaultPosition(): Int {
        return 0
    }

    val selectedIcon: Int
        get() = R.drawable.bge

    val unselectedIcon: Int
        get() = R.drawable.rzi

    val tabTitle: String
        get() = ResourceUtils.getString2(R.string.s0j)

    override fun createFragment(): Fragment {
        val context: Application = AppContext.getContext()
        // The page name is decoded again on each access, and an empty Fragment is returned when no
        // page is created for it.
        val fragment = app.startup.createFragment(context, pageName)
        return if (fragment != null) fragment else Fragment()
    }

    /**
     * StringDecoder is an import alias for ORIM, the same decoder that the companion init calls by
     * its plain name.
     */
    val pageName: String
        get() = StringDecoder.decode(byteArrayOf(), 61)

    companion object {

        // Runs the string decoder once when the class is loaded; the result is not kept.
        init {
            ORIM.decode(byteArrayOf(), 213)
        }
    }

}
