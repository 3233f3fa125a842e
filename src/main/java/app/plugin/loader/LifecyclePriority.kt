/*
 * value is what a module returns from getPriority; 100 sorts ahead of 0.
 */
package app.plugin.loader

/** Start-up priorities of the module callbacks: logging is set up before the others. */
enum class LifecyclePriority(val value: Int) {
    LOGGING(100), NORMAL(0)
}
