/*
 * Keeps an ordered list of WatcherContract handlers, built only through Builder, and uses it both
 * to register one BroadcastReceiver and to turn incoming intents into NetworkEvent values.
 * registerReceiver lets each handler add its actions to a shared IntentFilter and register itself
 * before the receiver is registered. unregisterReceiver undoes both steps.
 */
package app.binding.mapper4

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import app.broadcast.action.api.WatcherContract
import com.zc.dc.ORIM as StringDecoder
import app.base.common.core.support.log.Logger2
import com.zc.dc.ORIM

/**
 * 网络广播接收管理器。
 *
 * 负责注册/注销接收器，以及将系统广播转换为网络事件。
 */
class ReceiverManager private constructor() {

    private val receivers = ArrayList<WatcherContract>()

    /**
     * 解析广播并生成网络事件。
     */
    fun dispatchIntent(intent: Intent): NetworkEvent? {
        // Intents without an action yield null before any handler is consulted.
        val action = intent.action ?: return null

        // Insertion order sets priority: only the first matching handler parses, and its null
        // result is returned without trying later handlers.
        return receivers.firstOrNull { it.matchesAction(action) }?.parseState(intent)
    }

    /**
     * 注册广播与各功能接收器。
     */
    fun registerReceiver(context: Context, receiver: BroadcastReceiver) {
        val filter = IntentFilter()
        receivers.forEach { handler ->
            handler.addFilterAction(filter)
            handler.register(context.applicationContext, receiver)
        }

        try {
            // A failure here is logged with the exception message, and the handlers registered
            // above stay registered.
            context.applicationContext.registerReceiver(receiver, filter)
        } catch (e: Exception) {
            Logger2.logInfo(StringDecoder.decode(byteArrayOf(), 63), ORIM.decode(byteArrayOf(), 172) + e.message)
        }
    }

    /**
     * 注销广播与各功能接收器。
     */
    fun unregisterReceiver(context: Context, receiver: BroadcastReceiver) {
        receivers.forEach { it.unregister(context) }

        try {
            // Failures, such as unregistering a receiver that was never registered, are caught and
            // logged.
            context.unregisterReceiver(receiver)
        } catch (e: Exception) {
            Logger2.logInfo(ORIM.decode(byteArrayOf(), 80), ORIM.decode(byteArrayOf(), 85) + e.message)
        }
    }

    class Builder {
        private val manager = ReceiverManager()

        fun addHandler(handler: WatcherContract): Builder {
            // contains relies on the handler's equals, so equal handlers are added once.
            if (manager.receivers.contains(handler)) { // 防重复
                return this
            }
            manager.receivers.add(handler)
            return this
        }

        fun build(): ReceiverManager {
            // Each call returns the same instance, so later addHandler calls still change it.
            return manager
        }
    }

    companion object {
        private val TAG = ORIM.decode(byteArrayOf(), 120)
    }
}
