/*
 * An interface of two read-only properties. The companion's static helpers only read them, which
 * gives Java callers a static way in.
 */
package app.flow.state

import app.base.common.core.support.log.Logger2

/** What the start-flow steps read of their host: the logger they report to and when the flow last moved on. */
interface SessionStateProvider {
    val repository: Logger2.TaggedLogger
    val lastUpdated: Long

    companion object {
        @JvmStatic
        fun getRepository(provider: SessionStateProvider): Logger2.TaggedLogger = provider.repository

        @JvmStatic
        fun getLastUpdated(provider: SessionStateProvider): Long = provider.lastUpdated
    }
}
