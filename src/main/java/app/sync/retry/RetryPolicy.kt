package app.sync.retry

import java.io.Serializable

/** The last run of a retried worker: when it ran and whether it succeeded. */
data class RetryPolicy(val time: Long, val success: Boolean) : Serializable
