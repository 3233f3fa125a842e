/*
 * Runs MmkvInitializer's attach stage by hand, passing true, which installs an MmkvStorage in
 * PreferenceStore. It then writes one value of each kind through PreferenceFacade. Swapping in a
 * new MmkvStorage before reading the values back shows they live in the MMKV data, not in the
 * storage object.
 */
package app.storage.mmkv

import app.plugin.loader.AppLifecycleCallback
import app.prefs.PreferenceFacade
import app.prefs.PreferenceStore
import com.tortario.ShellApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The MMKV start-up module (listed in the manifest's module table) puts MMKV storage behind the app's preference
 * store in the main process; values written through the facade outlive a new store. Under Robolectric the process
 * probe reads a hidden /proc path and finds no main process, so the test runs the module's attach stage as the main
 * process gets it.
 */
@RunWith(RobolectricTestRunner::class)
class KeyValueStorageTest {

    @Test
    fun facadeValuesSurviveAStoreRestart() {
        val app = RuntimeEnvironment.getApplication() as ShellApplication
        // single() needs exactly one MmkvInitializer among the app component's modules.
        val module = app.appComponent.getModules().filterIsInstance<MmkvInitializer>().single()
        AppLifecycleCallback.attach(listOf(module), app, app, true)
        assertTrue(PreferenceStore.getInstance().peekValue() is MmkvStorage)

        PreferenceFacade.putString("city", "Hangzhou")
        PreferenceFacade.putInt("count", 7)
        PreferenceFacade.putDouble("lat", 30.25)
        PreferenceFacade.putBytes("raw", byteArrayOf(1, 2, 3))
        PreferenceFacade.putSerializable("list", arrayListOf("a", "b"))

        // setValueDirect replaces the storage that PreferenceFacade uses for every later read.
        PreferenceStore.getInstance().setValueDirect(MmkvStorage()) // a fresh store on the same data
        assertEquals("Hangzhou", PreferenceFacade.getString("city", ""))
        assertEquals(7, PreferenceFacade.getInt("count", 0))
        // A delta of 0.0 requires the double to come back exactly.
        assertEquals(30.25, PreferenceFacade.getDouble("lat", 0.0), 0.0)
        assertEquals(listOf<Byte>(1, 2, 3), PreferenceFacade.getBytes("raw")!!.toList())
        // The serialized ArrayList is read back as an equal list.
        assertEquals(listOf("a", "b"), PreferenceFacade.getSerializable("list", ArrayList::class.java))
        // A key that was never written gives back the default passed in, here 5.
        assertEquals(5, PreferenceFacade.getInt("missing", 5))
    }
}
