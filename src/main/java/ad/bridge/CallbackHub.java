/*
 * Holds one shared BoolListener and forwards boolean results to it. getInstance creates the
 * instance lazily on first call, and setCallback must run before notifyResult.
 */
package ad.bridge;

import com.zc.dc.ORIM;

public class CallbackHub {
    private static CallbackHub instance = null;

    private final String key = ORIM.decrypt(new byte[]{}, 169);

    private BoolListener callback = null;

    private CallbackHub() {
    }

    public static CallbackHub getInstance() {
        if (instance == null) {
            instance = new CallbackHub();
        }
        return instance;
    }

    /**
     * 设置结果回调
     *
     * @param callback 回调对象
     */
    public void setCallback(BoolListener callback) {
        this.callback = callback;
    }

    public void notifyResult(boolean value) {
        // Throws NullPointerException if no listener has been set.
        callback.onResult(value);
    }

    public interface BoolListener {
        void onResult(boolean isSuccess);
    }

}
