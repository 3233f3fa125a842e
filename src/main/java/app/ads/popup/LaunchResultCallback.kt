/*
 * Turns each detailed Tagged<Connection> result into one call of the supplied function, passing
 * the fixed target string, the AdSource matching the result's ActionType, and the connection.
 */
package app.ads.popup

import app.cache2.Callback3
import app.feed.card.Tagged
import app.net.session.ActionType
import app.net.session.Connection

/**
 * 结果回调转换器 - 将detailed callback转换为分类回调
 */
class LaunchResultCallback(
    private val target: String,
    private val callback: (String, AdSource, Connection) -> Unit
) : Callback3<Tagged<Connection>> {

    override fun accept(tagged: Tagged<Connection>?) {
        // A null result returns without invoking the function.
        if (tagged == null) return
        // Each listed ActionType maps to the AdSource of the same name, so REWARDED produces
        // callback(target, AdSource.REWARDED, tagged.value).
        when (tagged.attributes) {
            ActionType.SHOWN -> callback(target, AdSource.SHOWN, tagged.value)
            ActionType.CLICKED -> callback(target, AdSource.CLICKED, tagged.value)
            ActionType.CLOSED -> callback(target, AdSource.CLOSED, tagged.value)
            ActionType.REWARDED -> callback(target, AdSource.REWARDED, tagged.value)
            ActionType.COMPLETED -> callback(target, AdSource.COMPLETED, tagged.value)
            ActionType.FAILED -> callback(target, AdSource.FAILED, tagged.value)
            ActionType.NOT_READY -> callback(target, AdSource.NOT_READY, tagged.value)
            else -> {
                // 忽略其他类型
            }
        }

    }

}
