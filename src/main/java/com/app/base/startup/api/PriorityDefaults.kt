/*
 * One shared instance, reached from Java as a static field; defaultPriority always returns 0.
 */
package com.app.base.startup.api

/** The priority a start-up module has unless it asks for another (the one AppLifecycleCallback gives). */
class PriorityDefaults private constructor() {
    fun defaultPriority(): Int = 0

    companion object {
        @JvmField
        val instance = PriorityDefaults()
    }
}
