/*
 * Two static AppLogger instances that differ only in their tag, "tasks" or "events".
 */
package app.signature

import app.log.AppLogger

/** Loggers of two event categories: background tasks and reported events. */
object EventCategory {
    @JvmField
    val TASKS: AppLogger = Category("tasks")

    @JvmField
    val EVENTS: AppLogger = Category("events")

    private class Category(override var tag: String) : AppLogger()
}
