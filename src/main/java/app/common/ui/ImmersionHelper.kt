/*
 * A builder for a fragment's status bar. Callers chain statusBarDarkFont and enable, then call
 * init, which applies the settings to the host activity's window.
 */
package app.common.ui

import androidx.fragment.app.Fragment
import app.binding.mapper.StatusBarHelper

/** Immersive status bar of a fragment's window: dark or light status-bar text, applied by [init] once enabled. */
class ImmersionHelper private constructor(private val fragment: Fragment) {
    private var darkFont = false
    private var enabled = false

    fun statusBarDarkFont(dark: Boolean): ImmersionHelper = apply { darkFont = dark }

    fun enable(value: Boolean): ImmersionHelper = apply { enabled = value }

    fun init() {
        // A fragment not attached to an activity has no window, so init then does nothing; it also
        // does nothing unless enable(true) came first.
        val window = fragment.activity?.window ?: return
        if (!enabled) return
        StatusBarHelper.makeImmersive(window)
        StatusBarHelper.setLightBars(window, darkFont)
    }

    companion object {
        @JvmStatic
        fun with(fragment: Fragment): ImmersionHelper = ImmersionHelper(fragment)
    }
}
