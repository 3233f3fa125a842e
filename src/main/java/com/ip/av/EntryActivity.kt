package com.ip.av

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity

/**
 * Home screen started by ActivityLauncher after the splash. It hosts the home tabs that
 * app.feature.tabhost.fragment.ApiResult.getFragment() gives, in [container]; they join here once built.
 */
class EntryActivity : AppCompatActivity() {

    lateinit var container: FrameLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        container = FrameLayout(this).apply { id = View.generateViewId() }
        setContentView(container)
    }
}
