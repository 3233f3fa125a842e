/*
 * Posts an AppConfig with hand-written params as the session's ad result, then reads the params
 * back through AppConfig2's typed getters.
 */
package app.config.model

import app.api.model.SessionViewModel
import app.common.ApiResult
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Config params come from the session's last app-config result: comma lists, ints with fallback, 0/non-0 booleans. */
@RunWith(RobolectricTestRunner::class)
class AppConfigParamsTest {
    @Test
    fun paramsOfTheLastResultAreParsed() {
        val config = AppConfig().apply { params = mapOf("ids" to "3, x,7", "n" to "abc", "on" to "2", "off" to "0") }
        SessionViewModel.AdViewModel.getInstance().resultLiveData.value = ApiResult.success(config)

        // "3, x,7" is split at the commas, and the non-numeric part x becomes 0, which gives 3, 0,
        // 7.
        assertArrayEquals(intArrayOf(3, 0, 7), AppConfig2.getIntArray("ids"))
        // "abc" is not a number, so the fallback 5 is returned. Below, "2" counts as true and "0"
        // as false, each overriding the default passed in.
        assertEquals(5, AppConfig2.getInt("n", 5))
        assertTrue(AppConfig2.getBoolean("on", false))
        assertEquals(false, AppConfig2.getBoolean("off", true))
        assertEquals(0, AppConfig2.getList("none").size)
    }
}
