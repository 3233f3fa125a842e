package com.bytedance.dr.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.zc.dc.ORIM;

public interface a extends IInterface {

	/**
	 * Local-side IPC implementation stub class.
	 */
	public static abstract class a_2 extends Binder implements a {

		public static a a() {
			return a_3.b;
		}

		/**
		 * Cast an IBinder object into an com.bytedance.dr.aidl.a interface,
		 * generating a proxy if needed.
		 */
		public static a a(IBinder obj) {
			if (obj == null) {
				return null;
			}
			IInterface iin = obj.queryLocalInterface(ORIM.decrypt(new byte[]{}, 159));
			if (iin != null && iin instanceof a) {
				return (a) iin;
			}
			return new a_3(obj);
		}

		/**
		 * Proxy for a remote com.bytedance.dr.aidl.a.
		 */
		public static class a_3 implements a {

			public static a b;

			public IBinder a_4;

			public a_3(IBinder binder) {
				a_4 = binder;
			}

			@Override
			public IBinder asBinder() {
				return a_4;
			}

			public String a(String value) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				String result;
				try {
					data.writeInterfaceToken(ORIM.decrypt(new byte[]{}, 48));
					data.writeString(value);
					boolean status = a_4.transact(2, data, reply, 0);
					// Fall back to the default implementation when the call was not handled.
					if (!status && a_2.a() != null) {
						result = ((a_3) a_2.a()).a(value);
					} else {
						reply.readException();
						result = reply.readString();
					}
				} finally {
					reply.recycle();
					data.recycle();
				}
				return result;
			}
		}
	}
}
