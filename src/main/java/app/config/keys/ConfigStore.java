/*
 * Keeps values in the KvStore under storage keys picked by an integer code, storing byte arrays as
 * hex strings and ints as plain ints. loadBytes and storeBytes each switch over six CODE
 * constants, while loadInt and storeInt switch over CODE_12 and CODE_23. Each case works out its
 * storage key through ORIM.decrypt or StringDecoder.decode before it reads or writes. On writes, a
 * code outside a method's switch is ignored. On reads, it yields a default value. initialize does
 * nothing.
 */
package app.config.keys;

import android.content.Context;

import com.app.bridge.DeviceInfo;
import com.zc.dc.ORIM;

import app.asset.loader.KvStore;
import com.zc.dc.StringDecoder;

public final class ConfigStore {
    public static final int CODE_12 = 12;
    public static final int CODE_15 = 15;
    public static final int CODE_21 = 21;
    public static final int CODE_20 = 20;
    public static final int CODE_22 = 22;
    public static final int CODE_24 = 24;
    public static final int CODE_25 = 25;
    public static final int CODE_23 = 23;
    public static final int CODE_19 = 19;
    public static final int CODE_16 = 16;

    private ConfigStore() {}

    public static void initialize(Context context) {
    }

    /**
     * Reads the hex string stored for the code and turns it back into bytes with
     * DeviceInfo.hexToBytes. An entry that was never written comes back as the default passed to
     * KvStore.getString, and that default goes to hexToBytes.
     */
    public static byte[] loadBytes(int key) {
        String value;
        switch (key) {
            case CODE_21:
                value = KvStore.getString(ORIM.decrypt(new byte[]{}, 5), "");
                break;
            case CODE_20:
                value = KvStore.getString(ORIM.decrypt(new byte[]{}, 109), "");
                break;
            case CODE_19:
                value = KvStore.getString(ORIM.decrypt(new byte[]{}, 157), "");
                break;
            case CODE_22:
                value = KvStore.getString(ORIM.decrypt(new byte[]{}, 253), "");
                break;
            case CODE_25:
                value = KvStore.getString(ORIM.decrypt(new byte[]{}, 10), "");
                break;
            case CODE_24:
                value = KvStore.getString(StringDecoder.decode(new byte[]{}, 31), "");
                break;
            // Codes without a case, such as CODE_12 or CODE_15, return a zero-length array and
            // never touch the store.
            default:
                return "".getBytes();
        }
        return DeviceInfo.hexToBytes(value);
    }

    /**
     * Hex-encodes the data with DeviceInfo.bytesToHex so it can be kept as a string, then writes
     * it under the key decoded for the code.
     */
    public static void storeBytes(int key, byte[] data) {
        String storageKey;
        switch (key) {
            case CODE_20:
                storageKey = ORIM.decrypt(new byte[]{}, 242);
                break;
            case CODE_19:
                storageKey = ORIM.decrypt(new byte[]{}, 171);
                break;
            case CODE_22:
                storageKey = ORIM.decrypt(new byte[]{}, 19);
                break;
            case CODE_25:
                storageKey = StringDecoder.decode(new byte[]{}, 152);
                break;
            case CODE_21:
                storageKey = ORIM.decrypt(new byte[]{}, 88);
                break;
            case CODE_24:
                storageKey = ORIM.decrypt(new byte[]{}, 173);
                break;
            // Unknown codes return before anything is encoded or written.
            default:
                return;
        }
        KvStore.putString(storageKey, DeviceInfo.bytesToHex(data));
    }

    /**
     * Returns 0 for codes other than CODE_12 and CODE_23 and also for an unset entry, so a caller
     * cannot tell a stored 0 from a missing one.
     */
    public static int loadInt(int key) {
        String storageKey;
        try {
            switch (key) {
                case CODE_12:
                    storageKey = StringDecoder.decode(new byte[]{}, 13);
                    break;
                case CODE_23:
                    storageKey = StringDecoder.decode(new byte[]{}, 227);
                    break;
                default:
                    return 0;
            }
            return KvStore.getInt(storageKey, 0);
        } catch (Exception exception) {
            exception.printStackTrace();
            return 0;
        }
    }

    /**
     * Writes only for CODE_12 and CODE_23. Unlike loadInt, this method has no try block, so
     * exceptions from decoding or writing reach the caller.
     */
    public static void storeInt(int key, int value) {
        String storageKey;
        switch (key) {
            case CODE_12:
                storageKey = ORIM.decrypt(new byte[]{}, 24);
                break;
            case CODE_23:
                storageKey = ORIM.decrypt(new byte[]{}, 94);
                break;
            default:
                return;
        }
        KvStore.putInt(storageKey, value);
    }
}
