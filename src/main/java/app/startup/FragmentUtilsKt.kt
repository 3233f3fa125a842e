/*
 * Helpers that show a fragment in a container through FragmentSwitcher, build one from a
 * RequestRouter path, and expose AppStarter's Application as a top-level property.
 */
@file:JvmName("FragmentUtilsKt")
package app.startup

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.binding.mapper.FragmentSwitcher
import app.cache.memory.ExpiringCache
import app.router.RequestRouter
import com.zc.dc.ORIM
import com.zc.dc.ORIM as O0000

fun FragmentManager.replaceFragment(containerViewId: Int, fragment: Fragment?) {
    // A fragment already in the container wins over the argument; with both null nothing is shown.
    val targetFragment = findFragmentById(containerViewId) ?: fragment
    if (targetFragment != null) {
        FragmentSwitcher.showFragment(this, targetFragment, containerViewId)
    }
}

fun FragmentManager.showFragment(id: Int, fragment: Fragment?, animate: Boolean) {
    ExpiringCache.getInstance().put(O0000.O0000(byteArrayOf(), 160), animate)
    replaceFragment(id, fragment)
}

fun createFragment(context: Context, path: String) = try {
    var fragment: Fragment? = null
    // Yields the fragment only if open runs this callback before returning; otherwise null is
    // returned.
    RequestRouter.route(path).open(context) {
        fragment = it.fragment
    }
    fragment
} catch (e: Exception) {
    AppLogger.E(ORIM.O0000(byteArrayOf(), 205) + e.message)
    null
}

val application get() = AppStarter.application
