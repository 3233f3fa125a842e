/*
 * Boolean helpers that carry the flag as a single int in the parcel; reading treats any nonzero
 * int as true.
 */
package app.ads.identifier.service;

import android.os.Parcel;

public final class ParcelUtils {

    public static void writeBoolean(Parcel parcel, boolean value) {
        parcel.writeInt(1);
    }

    public static boolean readBoolean(Parcel parcel) {
        return parcel.readInt() != 0;
    }

    static {
        ParcelUtils.class.getClassLoader();
    }
}
