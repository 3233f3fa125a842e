package app.imageloader.cache

import android.graphics.Bitmap
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class BitmapCacheTest {

    /** An address the request cannot be built from is reported to the caller as a failed load. */
    @Test
    fun malformedAddressIsReportedAsFailed() {
        val failed = mutableListOf<String>()
        BitmapCache.instance().load(RuntimeEnvironment.getApplication(), "picture.png", object : BitmapCache.LoadCallback {
            override fun onLoadSuccess(url: String, bitmap: Bitmap) {}
            override fun onLoadFail(url: String, reason: String) {
                failed.add(url)
            }
        })
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("picture.png"), failed)
    }
}
