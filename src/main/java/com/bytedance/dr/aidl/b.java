/*
 * Defines a binder interface whose proxy makes one remote call that returns a string. a(IBinder)
 * hands back a same-process implementation when the binder has one registered under the decoded
 * descriptor, and otherwise wraps the binder in a_2, whose a() sends transaction 1 and reads the
 * reply.
 */
package com.bytedance.dr.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.zc.dc.ORIM;

public interface b extends IInterface {

	/**
	 * Local-side IPC implementation stub class.
	 */
	public static abstract class a extends Binder implements b {

		/**
		 * Cast an IBinder object into an com.bytedance.dr.aidl.b interface,
		 * generating a proxy if needed.
		 */
		public static b a(IBinder obj) {
			// A null binder yields null rather than a proxy, so callers must check for it.
			if (obj == null) {
				return null;
			}
			IInterface iin = obj.queryLocalInterface(ORIM.decrypt(new byte[]{}, 62));
			if (iin != null && iin instanceof b) {
				return (b) iin;
			}
			return new a_2(obj);
		}

		/**
		 * Proxy for a remote com.bytedance.dr.aidl.b.
		 */
		public static class a_2 implements b {

			public IBinder a;

			public a_2(IBinder binder) {
				a = binder;
			}

			@Override
			public IBinder asBinder() {
				return a;
			}

			public String a() throws RemoteException {
				Parcel data = Parcel.obtain();
	            Parcel reply = Parcel.obtain();
	            String result;
	            try {
	                data.writeInterfaceToken(ORIM.decrypt(new byte[]{}, 62));
	                
	                // The boolean from transact is not checked; readException rethrows any
	                // exception the remote side wrote before the string is read.
	                a.transact(1, data, reply, 0);
	                reply.readException();
	                result = reply.readString();
	            } finally {
	                reply.recycle();
	                data.recycle();
	            }
	            return result;
			}
		}
	}
}
