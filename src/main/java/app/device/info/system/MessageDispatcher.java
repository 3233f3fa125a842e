/*
 * Singleton Handler on the main looper that passes every message it receives to all registered
 * listeners, the most recently added first. Listeners are kept without duplicates in a Vector
 * guarded by synchronized methods. Dispatch iterates over a snapshot, so listeners may register or
 * unregister during a callback without disturbing the current round. The instance is created on
 * the first call to getInstance through the holder class.
 */
package app.device.info.system;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.zc.dc.ORIM;

import java.util.Vector;

import com.zc.dc.StringDecoder;

public class MessageDispatcher extends Handler {
    private static final String TAG = MessageDispatcher.class.getSimpleName();
    /**
     * 存储 MessageListener 的 Vector
     */
    private Vector<MessageListener> listeners = new Vector<>();

    /**
     * 私有构造函数，防止外部实例化
     */
    private MessageDispatcher() {
        super(Looper.getMainLooper());
        Log.e(TAG, ORIM.decrypt(new byte[]{}, 162));
    }

    /**
     * 按倒序将消息分发给各监听器
     */
    private void dispatch(Message msg) {
        // The toArray snapshot isolates this round from changes made in callbacks; iterating from
        // the end delivers to the newest listener first.
        Object[] localObject = listeners.toArray();
        for (int i = localObject.length - 1; i >= 0; --i) {
            ((MessageListener) localObject[i]).handleMsg(msg);
        }
    }

    /**
     * 获取 MessageDispatcher 的单例实例
     */
    public static MessageDispatcher getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * 添加 MessageListener
     */
    public synchronized void addListener(MessageListener listener) {
        // Forces a NullPointerException for a null listener before anything is stored.
        listener.getClass();
        // Vector.contains uses equals, so a repeated or equal listener is not added twice.
        if (!listeners.contains(listener)) {
            listeners.addElement(listener);
        }
    }

    @Override
    public void handleMessage(Message msg) {
        // Handler's default handleMessage does nothing, so this call adds no behaviour.
        super.handleMessage(msg);
        // With no listeners the message produces only an error log and is dropped.
        if (listenerCount() > 0) {
            dispatch(msg);
        } else {
            Log.e(TAG, StringDecoder.decrypt(new byte[]{}, 138));
        }
    }

    /**
     * 清空所有监听器
     */
    public synchronized void clearListeners() {
        listeners.clear();
    }

    /**
     * 移除 MessageListener
     */
    public synchronized void removeListener(MessageListener listener) {
        listeners.removeElement(listener);
    }

    /**
     * 返回监听器数量
     */
    public synchronized int listenerCount() {
        return listeners.size();
    }

    /**
     * 单例实例持有者
     */
    public static class InstanceHolder {
        /**
         * The JVM initializes the holder class once, on the first getInstance call, which gives a
         * single instance without explicit locking.
         */
        private static final MessageDispatcher instance = new MessageDispatcher();

        private InstanceHolder() {
        }

        public static MessageDispatcher getInstance() {
            return instance;
        }
    }

    /**
     * 消息监听器接口
     */
    public interface MessageListener {
        void handleMsg(Message msg);
    }
}
