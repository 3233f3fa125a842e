/*
 * Declares a binder callback interface with two overloads and an abstract stub that receives calls
 * from other processes. The stub registers itself under a decoded descriptor, and onTransact
 * unpacks transaction 1 into the six-value overload and transaction 2 into the int-and-Bundle
 * overload, which subclasses implement.
 */
package com.bytedance.dr.aidl;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.zc.dc.ORIM;

public interface e extends IInterface {

	void a(int intValue, long longValue, boolean boolValue, float floatValue, double doubleValue, String text);

	void a(int intValue, Bundle bundle);

	/**
	 * Local-side IPC implementation stub class.
	 */
	public static abstract class a extends Binder implements e {

		/**
		 * Construct the stub and attach it to the interface.
		 */
		public a() {
			// attachInterface lets queryLocalInterface on this binder return the object itself to
			// same-process callers.
			this.attachInterface(this, ORIM.decrypt(new byte[]{}, 43));
		}

		@Override
		public IBinder asBinder() {
			return this;
		}

		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply,
								  int flags) throws RemoteException {
			String descriptor = ORIM.decrypt(new byte[]{}, 182);
			switch (code) {
				case INTERFACE_TRANSACTION: {
					reply.writeString(descriptor);
					return true;
				}
				case 1: {
					data.enforceInterface(descriptor);
					int _arg0;
					_arg0 = data.readInt();
					long _arg1;
					_arg1 = data.readLong();
					boolean _arg2;
					// Booleans travel as ints, so any nonzero value reads as true.
					_arg2 = (0 != data.readInt());
					float _arg3;
					_arg3 = data.readFloat();
					double _arg4;
					_arg4 = data.readDouble();
					String _arg5;
					_arg5 = data.readString();
					this.a(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5);
					reply.writeNoException();
					return true;
				}
				case 2: {
					data.enforceInterface(descriptor);
					int _arg0;
					_arg0 = data.readInt();
					Bundle _arg1;
					// A leading int says whether a Bundle follows; zero means the caller sent null
					// and nothing more is read.
					if ((0 != data.readInt())) {
						_arg1 = Bundle.CREATOR.createFromParcel(data);
					} else {
						_arg1 = null;
					}
					this.a(_arg0, _arg1);
					reply.writeNoException();
					return true;
				}
				default: {
					// Other codes go to Binder's default handling, which covers the framework's
					// reserved codes and otherwise reports the call as unhandled.
					return super.onTransact(code, data, reply, flags);
				}
			}
		}
	}
}
