package com.bytedance.dr.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import com.zc.dc.ORIM;

public interface i extends IInterface {

	/**
	 * Local-side IPC implementation stub class.
	 */
	public static abstract class a extends Binder implements i {

		/**
		 * Cast an IBinder object into an com.bytedance.dr.aidl.i interface,
		 * generating a proxy if needed.
		 */
		public static i a(IBinder obj) {
			if (obj == null) {
				return null;
			}
			IInterface iin = obj.queryLocalInterface(ORIM.decrypt(new byte[]{}, 175));
			if (iin != null && iin instanceof i) {
				return (i) iin;
			}
			return new a_2(obj);
		}

		/**
		 * Proxy for a remote com.bytedance.dr.aidl.i.
		 */
		public static class a_2 implements i {

			public IBinder a;

			public a_2(IBinder binder) {
				a = binder;
			}

			@Override
			public IBinder asBinder() {
				return a;
			}
		}
	}
}
