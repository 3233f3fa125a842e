/*
 * Reads a named string through AdTracker.readMetaData on every call, for use wherever a
 * Callable<String> is expected.
 */
package app.ads.bridge

import android.content.Context
import app.global.ApplicationHolder
import app.network.AdTracker
import java.util.concurrent.Callable

open class StringLoader(
    private val context: Context = ApplicationHolder.getApplication(),
    private val name: String,
    private val defaultValue: String = "",
) : Callable<String> {
    override fun call(): String {
        // The elvis fallback turns a null read into defaultValue.
        return AdTracker.readMetaData(context, name, defaultValue) ?: defaultValue
    }
}
