/*
 * Helpers that work on a single view: ancestor traversal, a reflective listener lookup,
 * session-gated callbacks, and a boolean tag flag that one method sets and another reads back.
 */
package app.weather.ui.util

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.main.im.session.connect.SessionConnector as ImSession
import app.lifecycle.binding.LifecycleLogger
import app.net.session.Connection
import com.pineapple.weather.R
import com.zc.dc.ORIM
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import com.zc.dc.ORIM as StringDecoder

object ViewUtils {

    /**
     * Collects ancestors nearest first and stops at the first parent that is not a ViewGroup, so a
     * detached view yields an empty list.
     */
    fun getParentGroups(view: View): List<ViewGroup> =
        ArrayList<ViewGroup>().also { acc ->
            var current = view.parent as? ViewGroup
            while (current != null) {
                acc.add(current)
                current = current.parent as? ViewGroup
            }
        }

    // Reads the view's click listener through reflection; null if it can't be reached.
    fun getClickListener(view: View): View.OnClickListener? = try {
        // Reads a holder object from View and then the listener from that holder. A missing field
        // or failed access lands in the catch and returns null, as does a listener of another
        // type.
        val holderField = View::class.java.getDeclaredField(ORIM.decrypt(byteArrayOf(), 90))
        holderField.isAccessible = true
        val holder = holderField.get(view)
        val listenerField = holder.javaClass.getDeclaredField(StringDecoder.decode(byteArrayOf(), 71))
        listenerField.isAccessible = true
        listenerField.get(holder) as? View.OnClickListener
    } catch (ex: Exception) {
        ex.printStackTrace()
        null
    }

    // Runs the block on the main thread from either session callback, or right away after detaching.
    fun runWhenLoaded(owner: LifecycleOwner, connectionKey: String, block: () -> Unit) {
        // When online, block may run twice, once per callback, each time in a new main-thread
        // scope. Otherwise it runs at once on the calling thread.
        if (ImSession.getInstance().isOnline(connectionKey)) {
            ImSession.getInstance().observe(owner, connectionKey, object : LifecycleLogger() {
                override fun onCreate(connection: Connection) {
                    MainScope().launch {
                        block()
                    }
                }
                override fun onFinish(connection: Connection) {
                    MainScope().launch {
                        block()
                    }
                }

            })
        }else{
            ImSession.getInstance().detach(owner, connectionKey, LifecycleLogger())
            block()
        }
    }

    fun markShown(view: View) {
        view.setTag(R.id.xgm, true)
    }

    fun isMarked(view: View): Boolean {
        // A missing or non-Boolean tag counts as not marked.
        return (view.getTag(R.id.xgm) as? Boolean) ?: false
    }

    fun getResourceName(view: View): String {
        val resources = view.context.resources
        // An id with no resource entry, such as View.NO_ID, throws, so the fallback string is
        // returned instead.
        return try {
            resources.getResourceEntryName(view.id)
        } catch (e: Exception) {
            ORIM.decrypt(byteArrayOf(), 86)
        }
    }

}
