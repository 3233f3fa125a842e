/*
 * Drags the live wallpaper's thumbnail drawable with touch events. A press inside the thumbnail
 * records its bounds, the touch point and the screen size. Each move shifts the thumbnail by the
 * finger's distance from that press, clamped to the screen. Release snaps the thumbnail to the
 * nearer side edge and fires the controller's click listener. Move and up read what the down event
 * stored in this singleton's fields, so events must arrive as down, then move, then up, one
 * gesture at a time.
 */
package app.touch.drag

import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.view.MotionEvent
import app.base.common.core.support.log.Logger2
import com.zc.dc.ORIM as StringDecoder
import app.binding.mapper3.LiveWallpaperManager
import app.binding.display.DisplayUtils
import kotlin.math.abs

object DragBoundsController {

    /**
     * True from a down inside the thumbnail until the matching up. Both moving and snapping are
     * gated on it.
     */
    private var isPressed = false
    /**
     * Set on each down when the touch hits the background drawable. It is read only on up.
     */
    private var isSecondaryPressed = false

    /**
     * Bounds at press time. Every move offsets from these, not from the current bounds, so the
     * drag distance is applied once and never accumulates.
     */
    private var initialBounds: Rect? = null
    private var downPoint = Point(0, 0)

    /**
     * These are the clamp limits, captured on each thumbnail press. They stay 0 until the first
     * such press.
     */
    private var screenWidth = 0
    private var screenHeight = 0

    /**
     * Makes two setBounds calls, horizontal first. Each call takes the other axis from the
     * thumbnail's current bounds, so the vertical call keeps the x set just before.
     */
    private fun moveDrawables(point: Point) {
        val initialBounds = initialBounds ?: return
        // Distances are magnitudes. The direction is chosen below by comparing with downPoint.
        var xOffset = abs(point.x - downPoint.x)
        var yOffset = abs(point.y - downPoint.y)

        when {
            point.x > downPoint.x -> {
                // Stops the right edge at the screen width. For example, with right 900, screen
                // 1080 and a 300 px drag right, 1200 exceeds 1080, so the offset becomes 180 and
                // the right edge lands at 1080.
                if (initialBounds.right + xOffset > screenWidth) {
                    xOffset = screenWidth - initialBounds.right
                }

                LiveWallpaperManager.controller?.thumbnail?.setBounds(
                    Rect(
                        initialBounds.left + xOffset,
                        LiveWallpaperManager.controller?.thumbnail?.bounds?.top ?: 0,
                        initialBounds.right + xOffset,
                        LiveWallpaperManager.controller?.thumbnail?.bounds?.bottom ?: 0
                    )
                )
            }

            else -> {
                // Mirror case that stops the left edge at 0. No horizontal motion also lands here,
                // with offset 0.
                if (initialBounds.left - xOffset < 0) {
                    xOffset = initialBounds.left
                }
                LiveWallpaperManager.controller?.thumbnail?.setBounds(
                    Rect(
                        initialBounds.left - xOffset,
                        LiveWallpaperManager.controller?.thumbnail?.bounds?.top ?: 0,
                        initialBounds.right - xOffset,
                        LiveWallpaperManager.controller?.thumbnail?.bounds?.bottom ?: 0
                    )
                )
            }
        }

        when {
            point.y > downPoint.y -> {
                // The vertical limit is the real screen height captured on press.
                if (initialBounds.bottom + yOffset > screenHeight) {
                    yOffset = screenHeight - initialBounds.bottom
                }

                LiveWallpaperManager.controller?.thumbnail?.setBounds(
                    Rect(
                        LiveWallpaperManager.controller?.thumbnail?.bounds?.left ?: 0,
                        initialBounds.top + yOffset,
                        LiveWallpaperManager.controller?.thumbnail?.bounds?.right ?: 0,
                        initialBounds.bottom + yOffset
                    )
                )
            }

            else -> {
                if (initialBounds.top - yOffset < 0) {
                    yOffset = initialBounds.top
                }

                LiveWallpaperManager.controller?.thumbnail?.setBounds(
                    Rect(
                        LiveWallpaperManager.controller?.thumbnail?.bounds?.left ?: 0,
                        initialBounds.top - yOffset,
                        LiveWallpaperManager.controller?.thumbnail?.bounds?.right ?: 0,
                        initialBounds.bottom - yOffset
                    )
                )
            }
        }
    }

    /**
     * Picks the edge by where the finger lifts, not by where the thumbnail is. With width 1080, x
     * 539 snaps left and x 540 snaps right. The width becomes the bitmap's pixel width, or 0 when
     * the thumbnail is not a BitmapDrawable.
     */
    private fun snapToEdge(point: Point) {
        val width = (LiveWallpaperManager.controller?.thumbnail as? BitmapDrawable)?.bitmap?.width
            ?: 0

        when {
            point.x < screenWidth / 2 -> {
                LiveWallpaperManager.controller?.thumbnail?.setBounds(
                    Rect(
                        0,
                        LiveWallpaperManager.controller?.thumbnail?.bounds?.top ?: 0,
                        width,
                        LiveWallpaperManager.controller?.thumbnail?.bounds?.bottom ?: 0
                    )
                )
            }
            else -> {
                LiveWallpaperManager.controller?.thumbnail?.setBounds(
                    Rect(
                        screenWidth - width,
                        LiveWallpaperManager.controller?.thumbnail?.bounds?.top ?: 0,
                        screenWidth,
                        LiveWallpaperManager.controller?.thumbnail?.bounds?.bottom ?: 0
                    )
                )
            }
        }
    }

    private val holder: Logger2.TaggedLogger
        get() = Logger2.getLogger(StringDecoder.decode(byteArrayOf(), 204))


    /**
     * body runs after each thumbnail move and after the snap on release. A press that hits only
     * the background never calls it.
     */
    operator fun invoke(e: MotionEvent, context: Context, body: () -> Unit) {
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                // Hit tests use touch coordinates truncated to Int. A missing controller or
                // drawable counts as a miss.
                isPressed = LiveWallpaperManager.controller?.thumbnail?.bounds?.contains(
                    e.x.toInt(),
                    e.y.toInt()
                ) == true

                isSecondaryPressed = LiveWallpaperManager.controller?.backgroundDrawable?.bounds?.contains(
                    e.x.toInt(),
                    e.y.toInt()
                ) == true

                // Only thumbnail presses capture state. Any other down leaves the earlier bounds
                // and point in place.
                if (isPressed) {
                    screenWidth = DisplayUtils.getScreenWidth(context)
                    screenHeight = DisplayUtils.getRealScreenHeight(context)
                    initialBounds = LiveWallpaperManager.controller?.thumbnail?.copyBounds()
                    downPoint = Point(e.x.toInt(), e.y.toInt())
                }
            }
            MotionEvent.ACTION_UP -> {
                if (isPressed) {
                    snapToEdge(Point(e.x.toInt(), e.y.toInt()))

                    // Every thumbnail release calls the listener with a null view, even after a
                    // long drag.
                    LiveWallpaperManager.controller?.clickListener?.onClick(null)

                    // Cleared before body runs, so any move that arrives before the next thumbnail
                    // press is ignored.
                    isPressed = false
                    body()
                }

                if (isSecondaryPressed) {
                    LiveWallpaperManager.controller?.clickListener?.onClick(null)
                }
            }
            // Moves are ignored unless the gesture began inside the thumbnail.
            MotionEvent.ACTION_MOVE -> if (isPressed) {
                moveDrawables(Point(e.x.toInt(), e.y.toInt()))
                body()
            }
        }
    }
}
