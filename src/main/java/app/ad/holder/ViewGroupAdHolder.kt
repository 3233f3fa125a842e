/*
 * Hosts an ad in a container the caller supplies rather than in an activity, so activity is always
 * null and the parent is always that container; tags compare by equality and close does nothing.
 */
package app.ad.holder

import android.app.Activity
import android.view.ViewGroup
import app.sdk.ads.core.ad.api.ImListener
import com.zc.dc.ORIM as StringDecoder

class ViewGroupAdHolder(
    private val container: ViewGroup
) : ImListener {
    private var tag: Any? = null

    override fun setTag(tag: Any) {
        this.tag = tag
    }

    /**
     * Before setTag is called the tag is null, so no argument matches.
     */
    override fun matchesTag(other: Any): Boolean = tag == other

    override val activity: Activity?
        get() = null

    override fun getParent(): ViewGroup = container

    override fun close() {}

    companion object {
        @JvmField
        val NAME: String = StringDecoder.decode(byteArrayOf(), 209)
    }
}
