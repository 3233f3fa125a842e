/*
 * Reads Settings.Secure.ANDROID_ID through the content resolver of the application held by
 * ApplicationHolder, and returns the empty string instead of null or a thrown exception.
 */
package app.resources.xml

import android.annotation.SuppressLint
import android.provider.Settings
import app.global.ApplicationHolder

/** Reads the device's unique token (Android ID); "" when unavailable. */
class TokenReader {
    /**
     * Silences the HardwareIds lint check, which flags reads of ANDROID_ID.
     */
    @SuppressLint("HardwareIds")
    fun read(): String = try {
        Settings.Secure.getString(ApplicationHolder.getApplication().contentResolver, Settings.Secure.ANDROID_ID) ?: ""
    } catch (e: Exception) {
        ""
    }
}
