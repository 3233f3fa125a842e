/*
 * Holds one AppComponent for the whole process and reaches the Application and its string
 * resources through it. setComponent must run before any getter, because until then getComponent
 * throws UninitializedPropertyAccessException.
 */
package app.global

import android.app.Application
import app.di.module.AppComponent
import com.zc.dc.ORIM as StringDecoder

object ApplicationHolder {
    private var component: AppComponent? = null

    fun getText3(id: Int): CharSequence = getApplication().getText(id)

    fun getString3(id: Int): String = getApplication().getString(id)

    fun getApplication(): Application = getComponent().getApplication()

    fun getComponent(): AppComponent {
        return component ?: throw UninitializedPropertyAccessException(
            "lateinit property " + StringDecoder.decrypt(
                byteArrayOf(),
                184
            ) + " has not been initialized"
        )
    }

    // Only the first component passed in is kept; later calls are ignored.
    fun setComponent(component: AppComponent) {
        // The outer check skips the lock once a component is set, and the inner check stops a
        // thread that waited on the lock from replacing the first value.
        if (ApplicationHolder.component == null) {
            synchronized(this) {
                if (ApplicationHolder.component == null) {
                    ApplicationHolder.component = component
                }
            }
        }
    }
}
