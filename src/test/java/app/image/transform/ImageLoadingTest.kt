package app.image.transform

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.widget.ImageView
import app.image.ImageLoaderWrapper
import app.imageloader.glide.GlideImageLoader
import com.pineapple.weather.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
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
        BindingAdapters.loadRoundedImage(view, file.path, leftTop = 8, rightTop = 8)
        waitUntil { view.drawable != null }
        assertNotNull(view.drawable)
        // Until the Glide module of the app installs its loader, the app-wide loader loads nothing.
        assertFalse(ImageLoaderWrapper.getInstance().loadIntoView(view, file.path, 0, 0, 0, 0))
    }

    /**
     * With the Glide loader installed, a picture that cannot be loaded shows the error image the caller gave
     * (the placeholder while it waits), and a call with no images and no size (as the ad icon makes) loads as well.
     */
    @Test
    fun awaitLoadShowsTheGivenErrorImage() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = ImageView(activity)
        activity.setContentView(view)
        val wrapper = ImageLoaderWrapper.getInstance()
        val loader = wrapper.value
        wrapper.setValue(GlideImageLoader())
        try {
            wrapper.loadImageAwait(view, File(activity.cacheDir, "missing.png").path, 40, 40, R.drawable.ad_close, R.drawable.ais)
            waitUntil { shadowOf(view.drawable).createdFromResId == R.drawable.ais }
            assertEquals(R.drawable.ais, shadowOf(view.drawable).createdFromResId)

            val file = File(activity.cacheDir, "icon.png").apply { writeBytes(png()) }
            wrapper.loadImageAwait(view, file.path)
            waitUntil { view.drawable is BitmapDrawable }
            assertTrue(view.drawable is BitmapDrawable)
        } finally {
            wrapper.setValue(loader)
        }
    }
}
