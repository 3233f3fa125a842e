/*
 * Builds a WallpaperBackground during app initialization and hands it to LiveWallpaperManager. Its
 * images come from a DrawableProvider looked up in ObjectRegistry. It then watches
 * AppInitializer's result LiveData so that a logo loaded by Glide can replace the image and
 * caption. The same background object is shared by the builder setup, the observer and the image
 * callback, and its clicks go to handleClick.
 */
package com.prisanex.startup

import android.app.Application
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import app.network.AdTracker
import app.base.common.core.support.log.Logger2
import app.startup2.AppInitializer
import app.plugin.loader.AppLifecycleCallback
import app.weather.DrawableProvider
import app.binding.mapper3.LiveWallpaperManager
import app.touch.drag.WallpaperBackground
import app.home.common.NotifyUtil
import com.bumptech.glide.Glide as ImageLoader
import com.bumptech.glide.request.target.CustomTarget as ResourceTarget
import com.bumptech.glide.request.transition.Transition as ResourceTransition
import app.databinding3.ObjectRegistry
import app.databinding.layouts.EventReporter
import com.zc.dc.ORIM as StringDecoder
import com.zc.dc.ORIM

/**
 * Startup callback that registers the wallpaper background and swaps in the configured image once it loads.
 */
class WallpaperStartupCallback : AppLifecycleCallback {

    companion object {
        private val TAG = ORIM.decrypt(byteArrayOf(), 104)
    }

    override fun preInit(application: Application) = Unit

    override fun initialize(application: Application, debuggable: Boolean) {
        // Nothing is registered unless debuggable is true.
        if (!debuggable) return

        // A null lookup passes the nullable cast and stops initialization below, while a non-null
        // object of another type would throw ClassCastException.
        val drawableProvider = ObjectRegistry.navigate(StringDecoder.decode(byteArrayOf(), 252)) as DrawableProvider?
        if (drawableProvider == null) {
            return
        }

        // The waiting drawable stays as the image until a logo load succeeds, and every click is
        // routed to handleClick.
        val background = WallpaperBackground.Builder(application)
            .setFallbackDrawable(drawableProvider.getWaitingDrawable())
            .setThumbnail(drawableProvider.getVqlDrawable())
            .setClickListener { handleClick(it) }
            .build()

        val caption = AdTracker.readMetaData(application, StringDecoder.decode(byteArrayOf(), 97), ORIM.decrypt(byteArrayOf(), 157))
        // When readMetaData returns null, the caption falls back to the same value that was passed
        // to it as its third argument.
        background.caption = caption ?: ORIM.decrypt(byteArrayOf(), 157)

        // The background is registered with LiveWallpaperManager before the observer is attached,
        // so it is in place before any logo load can change it.
        LiveWallpaperManager.initializeController(background)

        // observeForever has no lifecycle owner, so this observer stays attached and runs again
        // for each new result, starting another load each time.
        AppInitializer.getInstanceLazy().resultLiveData.observeForever { isDev ->
            loadLogoImage(application, background, isDev)
        }
    }

    private fun loadLogoImage(app: Application, background: WallpaperBackground, isDev: Boolean) {
        // Loading is skipped when isDev is true or when encodeString returns an empty string.
        if (isDev) return
        val logoUrl = AppInitializer.getInstanceLazy().encodeString(StringDecoder.decode(byteArrayOf(), 154))
        if (logoUrl.isNotEmpty()) {
            // Image, caption and dimmed change together only when Glide delivers the drawable, so
            // a failed load leaves the fallback image and the metadata caption in place.
            ImageLoader.with(app).load(logoUrl).into(object : ResourceTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: ResourceTransition<in Drawable>?) {
                    Logger2.logError(StringDecoder.decode(byteArrayOf(), 226), StringDecoder.decode(byteArrayOf(), 98))
                    background.fallbackDrawable = resource
                    // substringAfterLast and substringBeforeLast each return the whole string when
                    // their separator is absent, so a URL without the separators becomes the full
                    // caption.
                    background.caption = logoUrl.substringAfterLast(ORIM.decrypt(byteArrayOf(), 199)).substringBeforeLast(ORIM.decrypt(byteArrayOf(), 179))
                    background.dimmed = true
                }

                override fun onLoadCleared(placeholder: Drawable?) = Unit
            })
        }
    }

    /**
     * The controller name is read for the second event before notifyControllerState(false) runs.
     */
    private fun handleClick(view: View) {
        Logger2.logError(StringDecoder.decode(byteArrayOf(), 150), ORIM.decrypt(byteArrayOf(), 106))
        EventReporter.report(StringDecoder.decode(byteArrayOf(), 171), mapOf(StringDecoder.decode(byteArrayOf(), 8) to ORIM.decrypt(byteArrayOf(), 217)))
        // If no controller is set, the safe call yields null, and toString turns that into the
        // text "null", so the event is still sent.
        EventReporter.report(ORIM.decrypt(byteArrayOf(), 171), mapOf(StringDecoder.decode(byteArrayOf(), 218) to (LiveWallpaperManager.controller?.name.toString())))
        NotifyUtil.reset()
        LiveWallpaperManager.notifyControllerState(false)
    }

    /**
     * The remaining lifecycle hooks are no-ops, and initialize is the only one that does work.
     */
    override fun onTrimMemory(app: Application, level: Int) = Unit

    override fun onAttach(app: Application, base: Context, isDebugBuild: Boolean) = Unit

    override fun getPriority(): Int = 1

    override fun postInit(app: Application) = Unit
}
