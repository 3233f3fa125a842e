/*
 * Lets an implementing page ask its host activity for location permissions, requesting only those
 * still denied.
 */
package app.auth.authorizer

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

/** A page that asks its activity's user for the location permissions the weather needs. */
interface Authorizer {
    fun hostActivity(): FragmentActivity

    /** Asks for the location permissions that are not granted yet. */
    fun checkPermission() {
        val activity = hostActivity()
        val missing = arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
            .filter { ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED }
        // Nothing is shown when both are granted; the answer arrives in the activity's
        // onRequestPermissionsResult with request code 1.
        if (missing.isNotEmpty()) ActivityCompat.requestPermissions(activity, missing.toTypedArray(), 1)
    }
}
