package com.zenrevo.base.container

import android.content.Intent
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The fragment container opens the route named in its extra (key: the stand-in's "") and shows the fragment the
 * route makes; a route that makes none closes it.
 */
@RunWith(RobolectricTestRunner::class)
class FatherActivityTest {

    class PageFragment : Fragment()

    @Test
    fun showsTheRoutedFragmentOrCloses() {
        val app = RuntimeEnvironment.getApplication()
        ARouter.init(app)
        ARouter.getInstance().addRouteGroup { atlas ->
            atlas["/test/page"] = RouteMeta.build(RouteType.FRAGMENT, PageFragment::class.java, "/test/page", "test", -1, Int.MIN_VALUE)
        }
        val shown = Robolectric.buildActivity(FatherActivity::class.java,
            Intent(app, FatherActivity::class.java).putExtra("", "/test/page")).setup().get()
        assertFalse(shown.isFinishing)
        assertTrue(shown.supportFragmentManager.findFragmentById(android.R.id.content) is PageFragment)

        val closed = Robolectric.buildActivity(FatherActivity::class.java,
            Intent(app, FatherActivity::class.java).putExtra("", "/test/none")).setup().get()
        assertTrue(closed.isFinishing)
    }
}
