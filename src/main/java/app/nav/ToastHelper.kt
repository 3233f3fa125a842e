/*
 * Shows short toasts from fragments or plain contexts. Each overload first looks for the hosting
 * AppCompatActivity by unwrapping ContextWrapper chains, and uses the application context when
 * none is found.
 */
package app.nav

import android.app.Application
import android.app.Service
import android.content.Context
import android.content.ContextWrapper
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.base.common.core.support.log.Logger2
import com.zc.dc.ORIM as StringDecoder

// Unwraps context wrappers until an AppCompatActivity is reached; null for application/service contexts.
fun findActivity(context: Context, activity: Context? = null): AppCompatActivity? {
    // An explicit activity argument is checked before the context. The Fragment overloads pass the
    // same activity for both.
    var result: Context? = activity ?: context
    while (true) {
        if (result is AppCompatActivity) {
            break
        }

        if (result is Application || result is Service) {
            result = null
            break
        } else if (result is ContextWrapper) {
            result = (result as ContextWrapper).getBaseContext();
        } else {
            // A context that is neither an activity, an Application, a Service nor a wrapper ends
            // the walk with null, after its class name is logged.
            Logger2.logInfoLine(StringDecoder.decrypt(byteArrayOf(), 64) + result?.javaClass?.simpleName)
            result = null
        }

        // Stops when unwrapping yields no base context. Otherwise the loop keeps going until an
        // AppCompatActivity is found.
        if (result == null) {
            break
        }
    }

    return result as AppCompatActivity?
}


fun Fragment.showToast(message: CharSequence) {
    // A fragment that is not attached to an activity shows no toast.
    val activity = activity ?: return
    val activityX: AppCompatActivity? = findActivity(activity, activity)
    // A host that is not an AppCompatActivity, such as a plain FragmentActivity, falls back to the
    // application context.
    val context = activityX ?: activity.applicationContext
    Toast.makeText(
        context,
        message,
        Toast.LENGTH_SHORT
    ).show()
}

fun Fragment.showToast(@StringRes id: Int) {
    val activity = activity ?: return
    val activityX: AppCompatActivity? = findActivity(activity, activity)
    val context = activityX ?: activity.applicationContext
    Toast.makeText(
        context,
        id,
        Toast.LENGTH_SHORT
    ).show()
}


fun Context.showToast(message: CharSequence) {
    val activity: AppCompatActivity? = findActivity(this)
    // A Service or Application context makes findActivity return null, so the toast uses the
    // application context.
    val context = activity ?: applicationContext
    Toast.makeText(
        context,
        message,
        Toast.LENGTH_SHORT
    ).show()
}


fun Context.showToast(@StringRes id: Int) {
    val activity: AppCompatActivity? = findActivity(this)
    val context = activity ?: applicationContext
    Toast.makeText(
        context,
        id,
        Toast.LENGTH_SHORT
    ).show()
}
