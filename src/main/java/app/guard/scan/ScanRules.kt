/*
 * Decides whether a package should be blocked by matching its name against per-category lists and
 * then combining that category with checks from EnvironmentDetector or EnvFlags. The rootApps and
 * suApps entries come from decoding byte arrays when the object initializes. The is*App predicates
 * do the lookups, and shouldBlock calls them in a fixed priority order.
 */
package app.guard.scan

import android.content.Context
import com.zc.dc.ORIM as StringDecoder
import app.device.detect.EnvFlags
import app.device.detect.EnvironmentDetector
import app.cache3.Logger2
import com.zc.dc.ORIM

/**
 * As a Kotlin object this is a lazily created singleton, so the lists and the init log are built
 * once, on first access.
 */
object ScanRules {
    val hookApps = listOf<String>()

    val magiskApps = listOf<String>()

    val xposedApps = listOf<String>()

    val vpnApps =
        listOf<String>()

    val cloneApps =
        listOf<String>()

    val emulatorApps = listOf<String>()

    val debugApps =
        listOf<String>()

    val rootApps =
        listOf(
            StringDecoder.decrypt(byteArrayOf(), 111)
        )

    /**
     * ORIM and StringDecoder refer to the same imported class, so both entries come from the same
     * decrypt method.
     */
    val suApps =
        listOf(
            ORIM.decrypt(
                byteArrayOf(),
                23
            ),
            StringDecoder.decrypt(
                byteArrayOf(),
                110
            )
        )

    /**
     * Runs after the property initializers above, because Kotlin runs them in declaration order,
     * so all lists already exist here.
     */
    init {
        Logger2.logDebug(
            StringDecoder.decrypt(byteArrayOf(), 159),
            StringDecoder.decrypt(byteArrayOf(), 165)
        )
    }

    /**
     * Each lookup is a linear scan using exact, case-sensitive equality, and a package listed in
     * several lists satisfies each matching predicate.
     */
    fun isHookApp(packageName: String): Boolean = hookApps.indexOf(packageName) != -1

    fun isCloneApp(packageName: String): Boolean = cloneApps.indexOf(packageName) != -1

    fun isMagiskApp(packageName: String): Boolean = magiskApps.indexOf(packageName) != -1

    fun isXposedApp(packageName: String): Boolean = xposedApps.indexOf(packageName) != -1

    fun isVpnApp(packageName: String): Boolean = vpnApps.indexOf(packageName) != -1

    fun isEmulatorApp(packageName: String): Boolean = emulatorApps.indexOf(packageName) != -1

    fun isSuApp(packageName: String): Boolean = suApps.indexOf(packageName) != -1

    fun isDebugApp(packageName: String): Boolean = debugApps.indexOf(packageName) != -1

    fun isRootApp(packageName: String): Boolean = rootApps.indexOf(packageName) != -1

    // The first list that contains the package decides which environment checks apply.
    fun shouldBlock(context: Context, packageName: String): Boolean {
        val detector = EnvironmentDetector.shared
        // This check runs before the forced block, so when both return true the package is
        // allowed.
        if (detector.isVirtualProperty()) return false
        if (detector.isForcedBlock()) return true
        return when {
            // Root apps are blocked whenever neither early return fired, whatever the other
            // detector results are.
            isRootApp(packageName) -> {
                true
            }

            isEmulatorApp(packageName) -> {
                // Equivalent to matchesEmulatorBrand() || isEmulator(), so either signal alone
                // blocks the package.
                if (!detector.matchesEmulatorBrand()) detector.isEmulator()
                else true
            }

            isHookApp(packageName) -> {
                // Blocks when compromised; otherwise blocks unless isLauncherPackage returns true.
                if (!detector.isCompromised()) !detector.isLauncherPackage(context)
                else true
            }

            isCloneApp(packageName) -> {
                if (!detector.isCompromised()) !detector.isSystemUiPackage(context)
                else true
            }

            isXposedApp(packageName) -> {
                if (!detector.isCompromised()) !detector.isTestPackage(context)
                else true
            }

            isDebugApp(packageName) -> {
                if (!detector.isCompromised()) !detector.isKnownAppPackage(context)
                else true
            }

            isMagiskApp(packageName) -> {
                // Only this branch is gated on EnvFlags instead of the detector, and with the
                // feature disabled it always blocks.
                if (EnvFlags.isFeatureEnabled()) !detector.isSettingsPackage(context)
                else true
            }

            isSuApp(packageName) -> {
                // Returns false only when all three checks are false; any one of them being true
                // blocks the package.
                if (!detector.isCompromised() && !detector.isEmulator()) detector.matchesEmulatorBrand()
                else true
            }

            isVpnApp(packageName) -> {
                if (!detector.matchesEmulatorBrand()) !detector.isExemptPackage(context)
                else true
            }

            else -> {
                // A package found in no list is judged by the same emulator test as the emulator
                // branch.
                if (!detector.matchesEmulatorBrand()) detector.isEmulator()
                else true
            }
        }
    }
}
