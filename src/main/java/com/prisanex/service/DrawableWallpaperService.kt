/*
 * Each engine registers its local receiver on creation and removes it on destroy. Draws happen on
 * becoming visible, on surface changes, on touches through the drag controller, and on each
 * broadcast, and every draw repaints the whole frame from LiveWallpaperManager.controller in three
 * layers: base wallpaper, bottom picture, thumbnail.
 */
package com.prisanex.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Canvas
import android.service.wallpaper.WallpaperService
import android.view.MotionEvent
import android.view.SurfaceHolder
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.binding.mapper3.LiveWallpaperManager
import app.touch.drag.DragBoundsController

/**
 * The live wallpaper: draws the system wallpaper (or the fallback) and, while [LiveWallpaperManager]'s background is
 * enabled, its bottom picture and the draggable thumbnail. Redraws on the flag broadcast named after this class;
 * a preview engine tells [LiveWallpaperManager] that the preview is up.
 */
class DrawableWallpaperService : WallpaperService() {

    override fun onCreateEngine(): Engine = DrawableEngine()

    inner class DrawableEngine : Engine() {
        private val receiver = object : BroadcastReceiver() {
            // Any broadcast with this action redraws; the flag extra is not read.
            override fun onReceive(context: Context, intent: Intent) = draw()
        }

        override fun onCreate(surfaceHolder: SurfaceHolder) {
            super.onCreate(surfaceHolder)
            // Without touch events enabled onTouchEvent is never called, so DragBoundsController
            // would never see events.
            setTouchEventsEnabled(true)
            LocalBroadcastManager.getInstance(this@DrawableWallpaperService)
                .registerReceiver(receiver, IntentFilter(DrawableWallpaperService::class.java.name))
            // Only a preview engine reports, so a running home-screen engine never marks the
            // preview ready.
            if (isPreview) LiveWallpaperManager.markPreviewReady()
        }

        override fun onDestroy() {
            LocalBroadcastManager.getInstance(this@DrawableWallpaperService).unregisterReceiver(receiver)
            super.onDestroy()
        }

        override fun onVisibilityChanged(visible: Boolean) {
            // Nothing is drawn when hidden; becoming visible repaints with the current state.
            if (visible) draw()
        }

        override fun onSurfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
            super.onSurfaceChanged(holder, format, width, height)
            draw()
        }

        override fun onTouchEvent(event: MotionEvent) {
            // A new controller is built for every touch event and given draw as the callback to
            // repaint.
            DragBoundsController(event, this@DrawableWallpaperService) { draw() }
        }

        fun draw() {
            val holder = surfaceHolder ?: return
            // surfaceHolder or lockCanvas can be null while the surface isn't ready, in which case
            // the frame is skipped.
            val canvas = holder.lockCanvas() ?: return
            try {
                drawOn(canvas)
            } finally {
                holder.unlockCanvasAndPost(canvas)
            }
        }

        private fun drawOn(canvas: Canvas) {
            val context = this@DrawableWallpaperService
            // With no controller the locked canvas is posted untouched.
            val background = LiveWallpaperManager.controller ?: return
            (background.getWallpaper(context) ?: background.fallbackDrawable)?.let {
                // The wallpaper is stretched over the full canvas on every draw.
                it.setBounds(0, 0, canvas.width, canvas.height)
                it.draw(canvas)
            }
            // When disabled, only the base wallpaper shows.
            if (!background.enabled) return
            background.backgroundDrawable?.let {
                // Bounds are computed only while empty, so bounds set elsewhere afterwards survive
                // later draws.
                if (it.bounds.isEmpty) it.bounds = background.computeBounds(context)
                it.draw(canvas)
            }
            background.thumbnail?.let {
                // The thumbnail starts at the centred bounds and then keeps whatever bounds it
                // has, the same way.
                if (it.bounds.isEmpty) it.bounds = background.computeCenteredBounds(context)
                it.draw(canvas)
            }
        }
    }
}
