/*
 * Requests coarse and fine location at runtime and skips the dialog when both are already granted.
 * Otherwise it registers a one-shot result launcher on the activity's registry and reports the
 * outcome.
 */
package app.ads.splash2

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/** Asks for the location permissions the weather needs; [onSuccess] if all are granted, else [onFailure]. */
object PermissionRequester {
    private val permissions = arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    )

    fun requestPermissions(fragment: Fragment, onSuccess: () -> Unit, onFailure: () -> Unit) {
        val context = fragment.requireContext()
        if (permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }) {
            onSuccess()
            return
        }
        val registry = fragment.requireActivity().activityResultRegistry
        var launcher: androidx.activity.result.ActivityResultLauncher<Array<String>>? = null
        // Registering with its own unique key works even after the fragment is created, which
        // registerForActivityResult does not allow; the launcher unregisters itself in its
        // callback.
        launcher = registry.register("permission#" + System.nanoTime(), ActivityResultContracts.RequestMultiplePermissions()) { result ->
            launcher?.unregister()
            // An empty result, as when the request is cancelled, counts as failure, as does any
            // one denied permission.
            if (result.isNotEmpty() && result.values.all { it }) onSuccess() else onFailure()
        }
        launcher.launch(permissions)
    }
}
