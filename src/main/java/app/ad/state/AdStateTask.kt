/*
 * A retry task that runs only while the ad queue is verbose and holds items. Each run posts the
 * next item's credential type to the queue's messages, and it always waits the queue's timeout,
 * whatever the attempt count.
 */
package app.ad.state

import app.sdk.ads.core.ad.AdQueue
import app.sync.retry.TaskBase
import com.zc.dc.ORIM as StringDecoder
import com.zc.dc.ORIM

class AdStateTask : TaskBase() {
    override fun getTag(): String {
        return ORIM.decrypt(byteArrayOf(), 186)
    }

    override fun getDelayMillis(count: Int): Long = AdQueue.instance.timeoutMillis

    override suspend fun awaitReady(): Boolean {
        AdQueue.instance.nextItem()?.let {
            AdQueue.instance.messages.postValue(it.credential.type)
        }
        return true;
    }

    override fun isEnabled(): Boolean =
        AdQueue.instance.isVerbose && !AdQueue.instance.items.isEmpty()

    companion object {
        @JvmField
        val NAME: String = StringDecoder.decode(byteArrayOf(), 234)
    }
}
