package app.base.core.lifecycle.callback

/** Priorities of start-up module callbacks; a higher value runs earlier. */
object InitPriority {
    /** Runs before every other module (key-value storage must be ready first). */
    @JvmStatic
    fun highest(): Int = Int.MAX_VALUE
}
