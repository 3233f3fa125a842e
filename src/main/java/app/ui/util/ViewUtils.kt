/*
 * Static helpers for UI code: navigation and fragment lookup through Router, toasts on the
 * application context, visibility toggles and half-up decimal rounding. The object holds no state
 * between calls.
 */
package app.ui.util

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.zc.dc.ORIM
import java.math.BigDecimal
import app.startup.AppLogger
import app.global.ApplicationHolder
import app.router.core.launcher.Router
import com.zc.dc.ORIM as StringDecoder

object ViewUtils {

    @JvmStatic
    fun startActivity(context: Context, path: String) {
        // The completion callback logs the result's duration.
        Router.build(path)
            .start(context) { result ->
                AppLogger.D(StringDecoder.decode(byteArrayOf(), 172) + result.duration)
            }
    }

    @JvmStatic
    fun navigateToFragmentPage(context: Context,s:String) {
        // The route and the extra's key both come from StringDecoder, and s becomes that extra's
        // value.
        val request = Router.build(StringDecoder.decode(ByteArray(0),120))
        request.withString(StringDecoder.decode(ByteArray(0),65), s)
        request.start(context) { result ->
            AppLogger.D(StringDecoder.decode(byteArrayOf(), 244) + result.duration)
        }
    }

    @SuppressLint("CheckResult")
    @JvmStatic
    fun setOnSafeClickListener(view: View,block: View.() -> Unit) {
        // Replaces any earlier click listener, and block runs with the view as receiver on each
        // click.
        view.setOnClickListener { block(view) }
    }

    @JvmStatic
    fun loadFragment( context: Context,path: String): Fragment? {
        // Stays null unless the callback runs before start returns, and an exception from build or
        // start also yields null.
        var fragment: Fragment? = null;
        try {
            Router.build(path)
                .start(context) { result ->
                     fragment=result.fragment
                }
        } catch (e: Exception) {
            AppLogger.I(ORIM.decrypt(byteArrayOf(),214),ORIM.decrypt(byteArrayOf(),30)+ e.message)
            fragment = null
        }
        return  fragment
    }

    @JvmStatic
    fun showToast(s:String) {
        Toast.makeText(ApplicationHolder.getApplication(), s, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun hide(s: View) {
        s.visibility = View.GONE
    }

    @JvmStatic
    fun show2(s: View) {
        s.visibility = View.VISIBLE
    }

    @JvmStatic
    fun roundTo(value: Double, decimalPlaces: Int) : Double {
        // Rounds half-up, so roundTo(1.25, 1) gives 1.3 because 1.25 is exact in binary.
        return BigDecimal(value).setScale(decimalPlaces, BigDecimal.ROUND_HALF_UP).toDouble()
    }

}
