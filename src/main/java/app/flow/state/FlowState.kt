/*
 * Bundles a named Flow with its timeout, enabled and sticky settings, and gives each value a
 * second read-only name.
 */
package app.flow.state

import com.zc.dc.ORIM as StringDecoder
import com.zc.dc.ORIM
import kotlinx.coroutines.flow.Flow

data class FlowState(
    val name: String,
    val timeoutMs: Long,
    val enabled: Boolean,
    val flow: Flow<*>,
    val sticky: Boolean = false
) {
    /**
     * Each getter reads the constructor value on every access, so the alias and the original
     * always agree.
     */
    val title: String get() = name
    val durationMs: Long get() = timeoutMs
    val isSticky: Boolean get() = sticky
    val isEnabled: Boolean get() = enabled
    val stream: Flow<*> get() = flow

    /**
     * Replaces the generated data-class toString: each value sits between two ORIM results, and
     * the text ends with ")".
     */
    override fun toString(): String {
        return ORIM.decrypt(byteArrayOf(), 48) +
            name +
            StringDecoder.decode(byteArrayOf(), 38) +
            timeoutMs + StringDecoder.decode(byteArrayOf(), 21) + enabled +
            StringDecoder.decode(byteArrayOf(), 229) + flow +
            StringDecoder.decode(byteArrayOf(), 57) + sticky + ")"
    }
}
