/*
 * Reads the launching intent's URI path and query, turns them into an in-app navigation, and
 * closes itself. An empty path ends the activity at once. Short paths go to the replacement cache,
 * whose callback builds a router postcard from any non-empty result. Paths with three or more
 * parts are split with a fixed separator. The second part is matched against the Keyword entries
 * and sent, with the third part and the raw query, to one fixed route.
 */
package com.zenrevo.media

import com.alibaba.android.arouter.facade.Postcard
import com.zc.dc.ORIM
import app.global.BaseActivity2
import app.nav.RouterContext
import app.cache.memory.ExpiringCache as Cache
import app.base.common.core.support.log.Logger2 as LoggerFactory
import core.business.feature.keyword.replace.Keyword
import app.strings.ReplacementCache
import app.databinding.layouts.EventReporter
import com.alibaba.android.arouter.launcher.ARouter as Router
import com.zc.dc.ORIM as StringDecoder

/**
 * 处理跳转
 */
class DeepLinkActivity : BaseActivity2() {
    override fun onSetup() {
        //有可能是深度链接
        val path = intent.data?.path
        val query = intent.data?.query
        // isNullOrEmpty covers both a missing URI and an empty path, so either case finishes
        // before any event is reported.
        if (path.isNullOrEmpty()) {
            logger().warn(StringDecoder.decode(byteArrayOf(), 40))
            finish()
            return
        }
        EventReporter.report(
            StringDecoder.decode(byteArrayOf(), 181),
            mapOf(ORIM.decode(byteArrayOf(), 62) to ORIM.decode(byteArrayOf(), 42))
        )
        logger().notice(StringDecoder.decode(byteArrayOf(), 79) + path)
        // Only indices 1 and 2 are read below, and the size check that follows guards both
        // lookups.
        val strings = path.split(ORIM.decode(byteArrayOf(), 69))
        // Paths with fewer than three parts are resolved through the replacement cache
        if (strings.size < 3) {
            ReplacementCache.getInstance().replaceKeywords(path, query) { replacement ->
                if (replacement.isNotEmpty()) {
                    Cache.getInstance().put(StringDecoder.decode(byteArrayOf(), 26), true)
                    val context = RouterContext(this)
                    val postcard: Postcard = context.router.build(replacement)
                    // The activity is finished first, and the postcard then navigates with the
                    // router context's base context instead of this activity.
                    finish()
                    postcard.navigation(context.baseContext)
                }
            }
            return
        }

        logger().notice(
            StringDecoder.decode(byteArrayOf(), 45) + strings[1] + ORIM.decode(byteArrayOf(), 241) + strings[2]
        )
        // find returns the first entry whose key equals the second segment exactly; no match
        // leaves keyword null and takes the logging branch.
        val keyword = Keyword.values().find { it.key == strings[1] }
        if (keyword != null) {
            Router.getInstance().build(StringDecoder.decode(byteArrayOf(), 17))
                    .withString(ORIM.decode(byteArrayOf(), 175), keyword.key)
                    .withString(ORIM.decode(byteArrayOf(), 34), strings[2])
                    .withString(StringDecoder.decode(byteArrayOf(), 49), query)
                    .navigation()
            // Both branches finish, so a segmented path never leaves this activity open.
            finish()
        } else {
            logger().notice(ORIM.decode(byteArrayOf(), 120) + path)
            finish()
        }
    }

    companion object {
        /**
         * A tagged logger is fetched on each call rather than kept in a field.
         */
        private fun logger(): LoggerFactory.TaggedLogger {
            return LoggerFactory.getLogger(ORIM.decode(byteArrayOf(), 228))
        }
    }
}
