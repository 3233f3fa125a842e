package app.binding.mapper3

import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.MotionEvent
import app.touch.drag.DragBoundsController
import app.touch.drag.WallpaperBackground
import com.prisanex.service.DrawableWallpaperService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Live wallpaper: the picker opens on this app's wallpaper service; a preview marks itself; the thumbnail drags and snaps. */
@RunWith(RobolectricTestRunner::class)
class LiveWallpaperTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun pickerOpensOnTheServiceAndPreviewIsMarked() {
        LiveWallpaperManager.openWallpaperPicker(app)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(ComponentName(app.packageName, DrawableWallpaperService::class.java.name), intent.getParcelableExtra<ComponentName>(""))
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)

        LiveWallpaperManager.markPreviewReady()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, LiveWallpaperManager.previewLiveData.value)
    }

    @Test
    fun thumbnailFollowsTheFingerAndSnapsToTheNearEdge() {
        val thumb = BitmapDrawable(app.resources, Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888))
        val background = WallpaperBackground.Builder(app).setThumbnail(thumb).build()
        LiveWallpaperManager.initializeController(background)
        thumb.bounds = background.computeCenteredBounds(app)
        val start = thumb.copyBounds()
        var redraws = 0

        fun touch(action: Int, x: Int, y: Int) =
            DragBoundsController(MotionEvent.obtain(0, 0, action, x.toFloat(), y.toFloat(), 0), app) { redraws++ }
        touch(MotionEvent.ACTION_DOWN, start.centerX(), start.centerY())
        touch(MotionEvent.ACTION_MOVE, start.centerX() - 200, start.centerY() + 30)
        assertEquals(start.left - 200, thumb.bounds.left)
        assertEquals(start.top + 30, thumb.bounds.top)
        touch(MotionEvent.ACTION_UP, 10, start.centerY() + 30)
        assertEquals(0, thumb.bounds.left) // released on the left half: snapped to the left edge
        assertEquals(2, redraws)
    }
}
