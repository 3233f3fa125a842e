package com.zenrevo.media

import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowMediaPlayer

@RunWith(RobolectricTestRunner::class)
class MediaScreensTest {

    /** A deep link whose path the replacement table does not know closes the page. */
    @Test
    fun deepLinkWithUnknownPathCloses() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("weather://host/a"))
            .setClass(RuntimeEnvironment.getApplication(), DeepLinkActivity::class.java)
        val activity = Robolectric.buildActivity(DeepLinkActivity::class.java, intent).setup().get()
        assertTrue(activity.isFinishing)
    }

    /** The toolbar page binds its layout through the binder mapper; the title goes to its toolbar. */
    @Test
    fun toolbarPageShowsTitleInItsToolbar() {
        val activity = Robolectric.buildActivity(ToolbarActivity::class.java).setup().get()
        activity.title = "Title"
        val toolbar = activity.findViewById<androidx.appcompat.widget.Toolbar>(com.pineapple.weather.R.id.zz1_toolbar)
        assertEquals("Title", toolbar.title)
        assertEquals(com.pineapple.weather.R.id.zz1_container, activity.getContainerId())
    }

    /** The play action (its hidden name is "") starts the looping background music. */
    @Test
    fun playActionStartsTheMusic() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        val controller = Robolectric.buildService(BackgroundMusicService::class.java, Intent().setAction("")).create()
        controller.startCommand(0, 1)
        assertNotNull(controller.get().player)
    }

    /** The play action sets the music playing, and plays it on after a pause. */
    @Test
    fun playActionPlaysAndResumesAfterPause() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        val service = Robolectric.buildService(BackgroundMusicService::class.java, Intent().setAction("")).create().startCommand(0, 1).get()
        assertTrue(service.player!!.isPlaying)
        service.pausePlayback()
        service.startPlayback()
        assertTrue(service.player!!.isPlaying)
    }
}
