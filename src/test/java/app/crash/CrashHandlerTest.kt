/*
 * Throws an exception on a new thread and checks that it is logged and that exit is requested with
 * status 1. A SecurityManager whose checkExit records the status and then throws stops System.exit
 * from ending the test JVM. The previous manager is put back in finally.
 */
package app.crash

import app.log.ScopedStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import java.security.Permission
import java.util.concurrent.atomic.AtomicInteger

/** The start-up installs CrashHandler: an exception no code catches on a thread is logged, then the process exits. */
@RunWith(RobolectricTestRunner::class)
class CrashHandlerTest {

    @Test
    @Suppress("DEPRECATION", "removal")
    fun uncaughtExceptionIsLoggedAndEndsTheProcess() {
        // Getting the application makes Robolectric create it, so the app's start-up has run
        // before the thread throws.
        RuntimeEnvironment.getApplication()
        ScopedStore.getInstance().enabled = true
        val exitStatus = AtomicInteger(-1)
        val previous = System.getSecurityManager()
        System.setSecurityManager(object : SecurityManager() {
            // Allows every other permission check, so that only exit is intercepted.
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) {
                exitStatus.set(status)
                throw SecurityException("exit kept from ending the test run")
            }
        })
        try {
            // join waits until the thread, and with it the uncaught handler, has finished before
            // the assertions run.
            Thread { throw IllegalStateException("weather fetch failed") }.apply { start(); join() }
        } finally {
            System.setSecurityManager(previous)
        }
        assertEquals(1, exitStatus.get())
        assertTrue(ShadowLog.getLogs().any { it.msg.contains("IllegalStateException: weather fetch failed") })
    }
}
