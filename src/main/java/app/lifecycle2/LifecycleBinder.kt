/*
 * Ties an ad request handle to a LifecycleOwner, which comes from the constructor or else from the
 * ViewHost. start resets the flags, binds the listener and registers the handle as an observer.
 * With no lifecycle, start calls onResume directly. ON_CREATE calls the subclass's performStart
 * when shouldStart holds. ON_RESUME calls tryStart when the state is READY and the source holds a
 * result. ON_DESTROY dispatches DESTROYED once. tryStart is guarded by the destroyed flag, the
 * initialized flag and a RESUMED check, and it stores isSupported in initialized. dispatchState
 * records a state and routes it by ordinal to tryStart or close.
 */
package app.lifecycle2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.ads.banner2.ActionType
import app.ads.banner2.ViewHost
import app.sdk.ads.lifecycle.source.adapter.ImAdapter
import app.settings2.Settings2
import app.sdk.core.ad.api.request.ImListener
import app.sdk.core.ad.api.request.RequestHandle
import app.sdk.core.ad.logging.log
import com.zc.dc.ORIM as StringDecoder
import com.zc.dc.ORIM as StringCipher
import java.util.concurrent.atomic.AtomicBoolean

/***
 * 生命周期绑定抽象基类
 *
 * 设计模式：
 * ● 模板方法模式：定义通用生命周期流程，具体实现由子类完成
 * ● 观察者模式：响应容器生命周期变化，自动执行相应操作
 *
 */
abstract class LifecycleHook(private val lifecycleOwner: LifecycleOwner?) : RequestHandle,
    LifecycleObserver {

    /**
     * 视图持有者
     */
    var viewHolder: ViewHost = ViewHost()

    /**
     * Set from isSupported in tryStart. Once it is true, later tryStart calls return early until
     * reset clears it.
     */
    val initialized = AtomicBoolean(false)

    /**
     * 当前状态
     */
    var currentState: ActionType = ActionType.IDLE

    /**
     * Set by close and by onDestroy. While it is true, tryStart does nothing, and only reset
     * clears it.
     */
    private val isDestroyed = AtomicBoolean(false)

    abstract val source: ImAdapter

    override fun start(listener: ImListener): Boolean {
        // 初始化
        reset()
        listener.bind(this.toString())
        viewHolder.setScreen(listener)
        val owner = currentLifecycleOwner()
        val lifecycle = (if (owner != null) owner.lifecycle else null)
        if (lifecycle != null) {
            // Removing first makes addObserver treat this as a new observer. LifecycleRegistry
            // then replays events up to the current state, so a resumed owner drives onCreate and
            // onResume again.
            lifecycle.removeObserver(this)
            lifecycle.addObserver(this)
        } else {
            // Without a lifecycle no events arrive, so the resume path runs once here.
            this.onResume()
        }
        return true
    }

    open fun tryStart() {
        Settings2.log(
            StringDecoder.decode(byteArrayOf(), 102),
            StringCipher.decode(byteArrayOf(), 83)
        )

        if (isDestroyed.get()) {
            Settings2.log(
                StringDecoder.decode(byteArrayOf(), 201),
                StringDecoder.decode(byteArrayOf(), 234),
            )
            return
        }

        if (initialized.get()) {
            Settings2.log(
                StringDecoder.decode(byteArrayOf(), 224),
                StringDecoder.decode(byteArrayOf(), 118),
            )
            return
        }

        val owner = currentLifecycleOwner()
        val lifecycle: Lifecycle? =
            (if (owner != null) owner.lifecycle else null)
        if (lifecycle != null) {
            // Only a RESUMED owner may start. In STARTED, for example, the state is logged and a
            // later onResume can retry.
            if (lifecycle.currentState != Lifecycle.State.RESUMED) {
                Settings2.log(
                    StringCipher.decode(byteArrayOf(), 45),
                    StringCipher.decode(byteArrayOf(), 23) + lifecycle.currentState + "]"
                )
                return
            }
        }


        try {
            val supported = isSupported()
            // A false result leaves initialized false, so the next tryStart checks support again.
            initialized.set(supported)
            Settings2.log(
                StringCipher.decode(byteArrayOf(), 241),
                StringDecoder.decode(byteArrayOf(), 140) + supported + "]"
            )
        } catch (e: Exception) {
            e.printStackTrace()
            // ERROR goes through dispatchState, which records it and routes it by ordinal like any
            // other state.
            dispatchState(ActionType.ERROR, e.message?:"")
            Settings2.log(
                StringDecoder.decode(byteArrayOf(), 251),
                StringCipher.decode(byteArrayOf(), 178) + e.message
            )
        }
    }

    override fun close() {
        Settings2.log(
            StringCipher.decode(byteArrayOf(), 247),
            StringDecoder.decode(byteArrayOf(), 247)
        )
        // Set before the observer is removed, so any later tryStart returns early.
        isDestroyed.set(true)
        val owner = currentLifecycleOwner()
        val lifecycle = if (owner == null) null else owner.lifecycle
        if (lifecycle != null) {
            lifecycle.removeObserver(this)
        }
        viewHolder.detach()
    }

    open fun dispatchState(newState: ActionType, message: String = "") {
        currentState = newState
        // Routing uses ordinal positions, so reordering the ActionType constants changes which
        // states start and which close.
        when (newState.ordinal) {
            1 -> {
                tryStart()
            }

            3 -> {
                close()
            }

            5, 2, 4 -> {
                close()
            }
        }
    }

    fun currentLifecycleOwner(): LifecycleOwner? {
        // An owner passed to the constructor always wins; the ViewHost owner is only the fallback.
        return lifecycleOwner ?: viewHolder.getLifecycleOwner()
    }

    fun shouldStart(): Boolean {
        var existState = false
        when (currentState.ordinal) {
            // Ordinals 1 to 5 count as a set state. A state at ordinal 0 or above 5 makes
            // shouldStart false whatever the result.
            1, 3, 4, 5, 2 -> existState = true
        }

        val noResult = source.currentResult() == null
        Settings2.log(
            StringDecoder.decode(byteArrayOf(), 240),
            StringCipher.decode(byteArrayOf(), 162) + currentState
                    + StringDecoder.decode(byteArrayOf(), 178) + noResult
        )


        // True only when such a state is set and the source holds no result yet.
        return existState && noResult
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        Settings2.log(
            StringCipher.decode(byteArrayOf(), 84),
            StringDecoder.decode(byteArrayOf(), 187) + this.shouldStart()
        )
        if (this.shouldStart()) {
            this.performStart()
        }
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        Settings2.log(
            StringCipher.decode(byteArrayOf(), 72),
            StringCipher.decode(byteArrayOf(), 23) + currentState
        )
        // compareAndSet dispatches DESTROYED at most once. If close already set the flag, nothing
        // is dispatched.
        if (isDestroyed.compareAndSet(false, true)) {
            this.dispatchState(ActionType.DESTROYED)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        val resumable = this.canResume()
        Settings2.log(
            StringDecoder.decode(byteArrayOf(), 208),
            StringCipher.decode(byteArrayOf(), 141) + resumable
        )

        if (resumable) {
            tryStart()
        }
    }

    abstract fun performStart()

    fun canResume(): Boolean {
        val isReady = currentState.matches(ActionType.READY)
        val hasResult = this.source.currentResult() != null
        Settings2.log(
            StringDecoder.decode(byteArrayOf(), 45),
            StringCipher.decode(byteArrayOf(), 125) + currentState
                    + StringCipher.decode(byteArrayOf(), 68) + hasResult
        )
        // True only when the state matches READY and a result exists.
        return if (!isReady || !hasResult) false else true
    }

    open fun reset() {
        isDestroyed.set(false)
        viewHolder.detach()
        // Clearing both flags lets a handle that was closed or destroyed be started again.
        initialized.set(false)
    }

    abstract fun isSupported(): Boolean

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 137)
    }
}
