/*
 * A Java-callable static shortcut to the Application held by ApplicationHolder.
 */
package app.common.context.holder

import android.app.Application
import app.global.ApplicationHolder

/** The application, for the tab services that make their pages from it. */
object AppContext {
    @JvmStatic
    fun getContext(): Application = ApplicationHolder.getApplication()
}
