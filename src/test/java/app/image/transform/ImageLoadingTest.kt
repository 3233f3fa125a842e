/*
 * Writes a 16×16 PNG to the cache and asks BindingAdapters.loadRoundedImage to load it into an
 * ImageView attached to a started activity. It then polls until the view has a drawable. Glide's
 * result reaches the view through the main looper, so waitUntil idles the Robolectric main looper
 * between short sleeps.
 */
package app.image.transform

import android.app.Activity
import android.graphics.Bitmap
import android.os.Looper
import android.widget.ImageView
import app.image.ImageLoaderWrapper
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.io.File

/**
 * A local picture goes through Glide, with rounded corners, into a view. (The bitmap cache's downloads stop before the
 * request: the url separator they split on is a hidden string.)
 */
@RunWith(RobolectricTestRunner::class)
class ImageLoadingTest {
    private fun png(): ByteArray = ByteArrayOutputStream().also {
        Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
    }.toByteArray()

    /**
     * Tries up to 150 times with 20 ms sleeps, about three seconds, and then returns without
     * failing. The caller's assertion reports a timeout.
     */
    private fun waitUntil(check: () -> Boolean) {
        repeat(150) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun localFileIsLoadedIntoAView() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val file = File(activity.cacheDir, "card.png").apply { writeBytes(png()) }
        val view = ImageView(activity)
        activity.setContentView(view)
        // Only the two top corners get a radius of 8. The right and left bottom corners keep their
        // defaults.
        BindingAdapters.loadRoundedImage(view, file.path, leftTop = 8, rightTop = 8)
        waitUntil { view.drawable != null }
        assertNotNull(view.drawable)
        // Until the Glide module of the app installs its loader, the app-wide loader loads nothing.
        assertFalse(ImageLoaderWrapper.getInstance().loadIntoView(view, file.path, 0, 0, 0, 0))
    }
}
