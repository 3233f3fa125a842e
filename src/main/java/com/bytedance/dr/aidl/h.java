package com.bytedance.dr.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.zc.dc.StringDecoder;

public interface h extends IInterface {

	/**
	 * Local-side IPC implementation stub class.
	 */
	public static abstract class a extends Binder implements h {

		public static h a() {
			return a_2.b;
		}

		/**
		 * Cast an IBinder object into an com.bytedance.dr.aidl.h interface,
		 * generating a proxy if needed.
		 */
		public static h a(IBinder obj) {
			if (obj == null) {
				return null;
			}
			IInterface iin = obj.queryLocalInterface(StringDecoder.decode(new byte[]{}, 32));
			if (iin != null && iin instanceof h) {
				return (h) iin;
			}
			return new a_2(obj);
		}

		/**
		 * Proxy for a remote com.bytedance.dr.aidl.h.
		 */
		public static class a_2 implements h {

			public static h b;

			public IBinder a_4;

			public a_2(IBinder binder) {
				a_4 = binder;
			}

			@Override
			public IBinder asBinder() {
				return a_4;
			}

			public String a() throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				String result;
				try {
					data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, 199));
					boolean status = a_4.transact(1, data,
							reply, 0);
					// Fall back to the default implementation when the call was not handled.
					if (!status && h.a.a() != null) {
						result = ((a_2) h.a.a())
									 .a();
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
