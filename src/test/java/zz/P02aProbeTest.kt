package zz

import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class P02aProbeTest {
    @Test
    fun probe() {
        try { ARouter.getInstance(); println("PROBE getInstance ok") } catch (e: Throwable) { println("PROBE getInstance: $e") }
        try { ARouter.init(RuntimeEnvironment.getApplication()); println("PROBE init ok") } catch (e: Throwable) { println("PROBE init: $e") }
        try { println("PROBE nav: " + ARouter.getInstance().build("").navigation()) } catch (e: Throwable) { println("PROBE nav: $e") }
        try { println("PROBE nav2: " + ARouter.getInstance().build("/a/b").navigation()) } catch (e: Throwable) { println("PROBE nav2: $e") }
    }
}
