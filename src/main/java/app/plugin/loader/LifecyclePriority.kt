package app.plugin.loader

/** Start-up priority of the logging module callback: logging is set up before the others. */
enum class LifecyclePriority(val value: Int) {
    LOGGING(100)
}
