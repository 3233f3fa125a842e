/*
 * Forwards each change notification to an ApiResult by posting the stored slot and key, and only
 * logs when no ApiResult was given.
 */
package app.deviceid.provider;

import android.database.ContentObserver;

import com.zc.dc.ORIM;
import app.base.common.core.support.log.Logger2;
import com.zc.dc.StringDecoder;

public class DeviceIdObserver extends ContentObserver {
    public ApiResult manager;
    public int slot;
    public String key;
    // Decoder call whose result is not used
    static {
        StringDecoder.decrypt(new byte[]{}, 49);
    }
    public DeviceIdObserver(ApiResult manager, int slot, String key) {
        // With a null handler, onChange runs on whichever thread delivers the notification rather
        // than on a chosen looper.
        super(null);
        this.manager = manager;
        this.slot = slot;
        this.key = key;
    }

    @Override
    public void onChange(boolean selfChange) {
        if (null != manager) {
            manager.postMessage(slot, key);
        } else {
            Logger2.logInfo(ORIM.decrypt(new byte[]{}, 233), StringDecoder.decrypt(new byte[]{}, 196));
        }
    }
}
