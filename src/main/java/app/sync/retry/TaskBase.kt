package app.sync.retry

import com.zc.dc.ORIM as StringDecoder

/**
 * Base task with a default retry count, an enabled state and an empty state-change handler.
 */
abstract class TaskBase : TaskListener {
    /**
     * Returns the element at [index], clamped to the list's bounds.
     */
    fun <T> List<T>.getClamped(index: Int): T {
        val maxIdx = size - 1
        // Simulate Kotlin's coerceIn for min=0, max=last index.
        val clamped = if (index < 0) 0 else if (index > maxIdx) maxIdx else index
        return this[clamped]
    }

    override fun getRetryCount(retryable: Boolean): Int {
        return 1
    }

    public abstract override suspend fun awaitReady(): Boolean

    public abstract override fun getTag(): String

    public abstract override fun getDelayMillis(attempt: Int): Long

    public override fun isEnabled(): Boolean
        = true

    public override fun onStateChanged(enabled: Boolean) {}

    companion object {
        @JvmField
        val cacheKey: String = StringDecoder.decrypt(byteArrayOf(), 88)
    }
}
