package com.mc.splash

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.global.BaseApplication
import com.qq.e.base.IStart

/**
 * Launcher screen. Runs the launch handler of the start-up chain (ActivityLauncher from createTracker), which
 * hands on to EntryActivity with the incoming data. It is the start page, on which the return-to-app ad never opens. The splash screen's own parts (app.ui.binding.ProgressFragment
 * and the splash ad flow of app.ads.splash / app.ads.splash2) join here once they are built.
 */
class SplashActivity : AppCompatActivity(), IStart {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as BaseApplication).appComponent.getTracker().handleIntentEnd(this, intent)
        finish()
    }
}
