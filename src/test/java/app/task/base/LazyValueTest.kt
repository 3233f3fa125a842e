package app.task.base

import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicInteger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

/** Threads that read the value together before it exists get one value, created once. */
class LazyValueTest {
    @Test
    fun concurrentReadsCreateOnce() {
        val created = AtomicInteger()
        val lazy = object : LazyValue<Any>() {
            override fun create(): Any {
                created.incrementAndGet()
                Thread.sleep(300)
                return Any()
            }
        }
        val start = CountDownLatch(1)
        val results = arrayOfNulls<Any>(2)
        val threads = (0..1).map { i -> Thread { start.await(); results[i] = lazy.value }.apply { start() } }
        start.countDown()
        threads.forEach { it.join() }
        assertEquals(1, created.get())
        assertSame(results[0], results[1])
    }
}
