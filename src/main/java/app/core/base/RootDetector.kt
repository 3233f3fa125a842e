/*
 * Reports rooted when at least one of five fixed su paths exists; each detect call checks the file
 * system again and caches nothing.
 */
package app.core.base

import java.io.File

/** Tells whether the device looks rooted (an su binary on a usual path). */
object RootDetector {
    class Result(val isRooted: Boolean)

    private val suPaths = listOf("/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sbin/su", "/vendor/bin/su")

    @JvmStatic
    fun detect(): Result = Result(suPaths.any { File(it).exists() })
}
