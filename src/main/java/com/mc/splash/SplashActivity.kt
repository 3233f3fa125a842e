package com.mc.splash

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.ads.splash.AdSplashFragment
import app.ads.splash2.AdGate
import app.ads.splash2.AdLoadTask
import app.ads.splash2.SplashAdManager
import app.global.BaseApplication
import com.qq.e.base.IStart
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Launcher screen. Where the ad gate (AdGate) lets it, the ad slots' SDK is started (AdLoadTask) and the splash ad
 * (AdSplashFragment) shows over the content; once it
 * ends (closed, or no ad: -1 / -3; after a click, -2, when the user is back) the splash waits for the session
 * (SplashAdManager, at most the configured splash delay) and runs the launch handler of the start-up chain (ActivityLauncher from
 * createTracker), which hands on to EntryActivity with the incoming data. It is the start page, on which the
 * return-to-app ad never opens.
 */
class SplashActivity : AppCompatActivity(), IStart {
    private var adResult: Disposable? = null
    private var clicked = false
    private var waiting = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!AdGate.canShowAd()) return proceed()
        AdLoadTask.preload()
        adResult = AdSplashFragment.newInstance().showIn(supportFragmentManager).subscribe { result ->
            if (result == -2) clicked = true else waitThenProceed()
        }
    }

    override fun onResume() {
        super.onResume()
        if (clicked) waitThenProceed()
    }

    private fun waitThenProceed() {
        if (waiting) return
        waiting = true
        SplashAdManager.getInstance().show(this) { proceed() }
    }

    private fun proceed() {
        if (isFinishing) return
        (application as BaseApplication).appComponent.getTracker().handleIntentEnd(this, intent)
        finish()
    }

    override fun onDestroy() {
        adResult?.dispose()
        super.onDestroy()
    }
}
