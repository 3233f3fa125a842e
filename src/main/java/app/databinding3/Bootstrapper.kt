/*
 * Has one method: callers pass a context and a path or uri string, and the implementation opens
 * it.
 */
package app.databinding3

import android.content.Context

/** Opens a file path or uri with the app that handles it. */
interface Bootstrapper {
    fun bootstrap(context: Context, pathOrUri: String)
}
