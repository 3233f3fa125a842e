/*
 * Describes one tab for a tabbed host and is registered as a Typed service. It reports type 20006,
 * a title string resource and two drawable ids. It builds the tab's fragment on demand by passing
 * a key to app.startup.createFragment with the application context.
 */
package app.binding.alt2

import androidx.fragment.app.Fragment
import app.base.model.Typed
import app.base.util.ResourceUtils
import com.zc.dc.ORIM as StringDecoder
import app.common.context.holder.AppContext
import app.fragment.host.FragmentTab
import com.didi.drouter.annotation.Service
import com.mckj.annotations.IAARouter
import com.pineapple.weather.R
import com.zc.dc.ORIM

@Service(
    function = [Typed::class],
)
@IAARouter
class TabService : FragmentTab(0), Typed {


    override fun getType(): Int = 20006

    override fun getTitle(): String = tabTitle

    /**
     * getCount and getItemId return the drawable ids held by iconResId and selectedIconResId, not
     * a count or an item id.
     */
    override fun getCount(): Int = iconResId

    override fun getItemId(): Int = selectedIconResId

    /**
     * If nothing is created for the key, an empty Fragment is returned, so the tab never gets
     * null.
     */
    override fun createFragment(): Fragment {
        val context = AppContext.getContext()
        return app.startup.createFragment(context, fragmentTag) ?: Fragment()
    }

    override fun getDefaultPosition(): Int = 0

    val fragmentTag: String
        get() = StringDecoder.decrypt(byteArrayOf(), 73)


    val tabTitle: String
        get() = ResourceUtils.getString2(R.string.jjo)

    val iconResId: Int
        get() = R.drawable.pe1

    val selectedIconResId: Int
        get() = R.drawable.z2v

    /**
     * Mirrors getType, so both report 20006.
     */
    override fun getPageType() = getType()

    companion object {
        init {
            ORIM.decrypt(byteArrayOf(), 94)
        }
    }
}
