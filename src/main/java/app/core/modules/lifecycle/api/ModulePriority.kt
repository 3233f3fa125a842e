package app.core.modules.lifecycle.api

import app.plugin.loader.LifecyclePriority

/** Start-up priorities of the feature modules. */
object ModulePriority {
    /** A module that needs no place before or after the others. */
    @JvmStatic
    fun defaultValue(): Int = LifecyclePriority.NORMAL.value
}
