/*
 * Drives LiveWallpaperManager's shared controller through one sequence of steps. Initialization
 * keeps the first background, notifyControllerState flips that background's enabled flag,
 * markPreviewReady sets the preview live data, and DragBoundsController touches land outside the
 * thumbnail. The manager's state is reached statically, so each step depends on the steps before
 * it within this single test.
 */
package app.binding.mapper3

import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.MotionEvent
import app.touch.drag.DragBoundsController
import app.touch.drag.WallpaperBackground
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Live-wallpaper state: the first background given is kept, a promo switches it on, a wallpaper preview marks
 * itself, and a touch away from the thumbnail moves nothing. (The picker and the drawing need WallpaperManager,
 * which cannot load under this Robolectric SDK: its class init wants android.app.wallpaper.WallpaperDescription.)
 */
@RunWith(RobolectricTestRunner::class)
class LiveWallpaperTest {
    @Test
    fun controllerStatePreviewAndTouchOutsideThumbnail() {
        val app = RuntimeEnvironment.getApplication()
        // The thumbnail covers 200 to 300 on both axes, so the touches below at (10,10) and
        // (50,50) fall outside it.
        val thumb = ColorDrawable().apply { setBounds(200, 200, 300, 300) }
        val background = WallpaperBackground.Builder(app).setThumbnail(thumb).build()
        LiveWallpaperManager.initializeController(background)
        // A second initialization with a new background is ignored, and assertSame confirms the
        // first background is kept.
        LiveWallpaperManager.initializeController(WallpaperBackground.Builder(app).build())
        assertSame(background, LiveWallpaperManager.controller)
        assertTrue(LiveWallpaperManager.isInitialized())

        LiveWallpaperManager.notifyControllerState(false)
        assertFalse(background.enabled)
        LiveWallpaperManager.notifyControllerState(true)
        assertTrue(background.enabled)

        LiveWallpaperManager.markPreviewReady()
        // Idles the main looper before the value is read, because the preview flag only reaches
        // the live data once the looper runs.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, LiveWallpaperManager.previewLiveData.value)

        var redraws = 0
        // A DOWN at (10,10) then a MOVE to (50,50), both outside the thumbnail. The redraw
        // callback must not fire, and the thumbnail's left edge must stay at 200.
        DragBoundsController(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0), app) { redraws++ }
        DragBoundsController(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 50f, 50f, 0), app) { redraws++ }
        assertEquals(0, redraws)
        assertEquals(200, thumb.bounds.left)
    }
}
