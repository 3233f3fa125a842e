/*
 * Runs as an unbound service that plays a bundled track on loop, driven by the action of each
 * start intent: one action starts or resumes, one pauses, and one stops and drops the player. Low
 * memory also stops playback.
 */
package com.zenrevo.media

import android.app.Service
import android.content.Intent
import android.media.MediaPlayer
import android.os.IBinder
import app.startup.AppLogger
import com.zc.dc.ORIM as StringDecoder
import com.pineapple.weather.R
import com.zc.dc.ORIM

class BackgroundMusicService : Service() {
	@JvmField
	var player: MediaPlayer? = null
	override fun onCreate() {
		super.onCreate()
		AppLogger.logInfo(StringDecoder.decode(byteArrayOf(), 53))
	}
	
	override fun onLowMemory() {
		super.onLowMemory()
		stopPlayback()
	}
	
	override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
		AppLogger.logInfo("${StringDecoder.decode(byteArrayOf(), 221)}${intent?.action}")
		// An intent with no action, or with an action that matches none of the three, is only
		// logged.
		when (intent?.action) {
			ORIM.decrypt(byteArrayOf(), 123) -> startPlayback()
			ORIM.decrypt(byteArrayOf(), 56) -> pausePlayback()
			StringDecoder.decode(byteArrayOf(), 70) -> stopPlayback()
		}
		return super.onStartCommand(intent, flags, startId)
	}
	
	fun startPlayback() {
		try {
			// The player is created once and then reused, so a start after a pause resumes where
			// it left off; after stopPlayback clears it, the next start plays from the beginning.
			if (player == null) {
				player = MediaPlayer.create(this, R.raw.background_music)
				player?.isLooping = true // 设置循环播放
			}
			
			player?.setOnPreparedListener {
				player?.start()
			}
			player?.start() // create() has prepared it; after a pause this plays on
			
		} catch (e: Exception) {
			System.out.print(e.message)
		}
	}
	
	fun pausePlayback() {
		player?.pause()
	}
	
	fun stopPlayback() {
		player?.stop()
		// A stopped MediaPlayer cannot start again without a new prepare, so the reference is
		// cleared and the next start builds a fresh one.
		player = null
	}
	
	override fun onBind(intent: Intent?): IBinder? {
		return null
	}
	
	companion object {
		init {
			// Decoded values are not used
			ORIM.decrypt(byteArrayOf(), 253)
			ORIM.decrypt(byteArrayOf(), 34)
			StringDecoder.decode(byteArrayOf(), 51)
		}
	}
}
