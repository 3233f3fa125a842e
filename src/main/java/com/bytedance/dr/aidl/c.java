package com.bytedance.dr.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import com.zc.dc.StringDecoder;

public interface c extends IInterface {

	/**
	 * Local-side IPC implementation stub class.
	 */
	public static abstract class a extends Binder implements c {

		/**
		 * Cast an IBinder object into an com.bytedance.dr.aidl.c interface,
		 * generating a proxy if needed.
		 */
		public static c a(IBinder obj) {
			if (obj == null) {
				return null;
			}
			IInterface iin = obj.queryLocalInterface(StringDecoder.decode(new byte[]{}, 217));
			if (iin != null && iin instanceof c) {
				return (c) iin;
			}
			return new a_2(obj);
		}

		/**
		 * Proxy for a remote com.bytedance.dr.aidl.c.
		 */
		public static class a_2 implements c {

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
