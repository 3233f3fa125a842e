/*
 * Writes an interface into a parcel as its strong binder, and writes a null binder when the
 * interface itself is null.
 */
package app.ads.identifier.binder;

import android.os.IInterface;
import android.os.Parcel;

/**
 * Parcel Utils
 */
public final class BinderParcelUtils {
    public static void writeStrongInterface(Parcel parcel, IInterface value) {
        if (value == null) {
            parcel.writeStrongBinder(null);
        } else {
            parcel.writeStrongBinder(value.asBinder());
        }
    }

    static {
        BinderParcelUtils.class.getClassLoader();
    }
}
