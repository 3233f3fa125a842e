/*
 * One shared queue object. items is a lock-free concurrent queue, so items can be added while the
 * state task polls from another thread. The flag and the timeout are plain properties that are set
 * from outside.
 */
package app.sdk.ads.core.ad

import androidx.lifecycle.MutableLiveData
import app.net.session.AuthToken
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * Ads waiting their turn. The state task (app.ad.state.AdStateTask) runs while the queue is on ([isVerbose]) and
 * holds items: every [timeoutMillis] it takes the next one and posts its slot type to [messages].
 */
class AdQueue private constructor() {

    class Item(val credential: AuthToken)

    val items: ConcurrentLinkedQueue<Item> = ConcurrentLinkedQueue()
    val messages = MutableLiveData<String>()
    var isVerbose = false
    var timeoutMillis = 0L

    /**
     * Removes and returns the head, or null when the queue is empty; each item is handed out once.
     */
    fun nextItem(): Item? = items.poll()

    companion object {
        @JvmField
        val instance = AdQueue()
    }
}
