/*
 * An activity that makes its window immersive fullscreen in onPreCreate and backs the host's
 * cached view lookup with a map keyed by id.
 */
package com.evvalix.ui

import android.os.Bundle
import android.view.View
import app.crash.WindowStyler
import com.syleren.FragmentHostActivity

class StatusBarActivity : FragmentHostActivity() {
    override fun onPreCreate(savedInstanceState: Bundle?) {
        WindowStyler.setImmersiveFullscreen(window)
    }

    @JvmField
    var viewCache9: MutableMap<Int, View> = mutableMapOf()
    override fun clearViewCache() { viewCache9.clear() }
    override fun findViewCached(view: Int): View? {
        // A miss returns null unstored, so it is looked up again later.
        return viewCache9.getOrPut(view) { findViewById<View?>(view) ?: return null }
    }
}
