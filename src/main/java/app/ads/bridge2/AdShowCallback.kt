package app.ads.bridge2

import app.lifecycle.binding.LifecycleLogger
import app.net.session.Connection

/**
 * 不做任何处理的回调
 */
class AdShowCallback : LifecycleLogger() {

    override fun onCreate(connection: Connection) {
    }

    override fun onFinish(connection: Connection) {
    }
}
