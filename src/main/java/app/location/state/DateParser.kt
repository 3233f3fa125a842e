/*
 * Parses date strings through one shared formatter in the device's default locale.
 */
package app.location.state

import android.annotation.SuppressLint
import com.zc.dc.ORIM
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateParser {
    @SuppressLint("ConstantLocale")
    val formatter = SimpleDateFormat(ORIM.decrypt(byteArrayOf(),76), Locale.getDefault())

    fun parse(date: String): Date {
        return try {
            // A null result or any exception yields the current time.
            formatter.parse(date) ?: Date()
        } catch (e: Exception) {
            Date()
        }
    }
}
