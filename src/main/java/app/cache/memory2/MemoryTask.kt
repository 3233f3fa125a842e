/*
 * A Runnable that forwards run to execute, the one method subclasses implement.
 */
package app.cache.memory2

/** A task kept by its owner and run on demand; its body is [execute]. */
abstract class MemoryTask : Runnable {
    abstract fun execute()

    override fun run() = execute()
}
