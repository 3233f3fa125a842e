/*
 * Binder interface whose abstract stub registers itself under the object-wrapper descriptor, which
 * BinderBase then enforces on incoming calls.
 */
package app.ads.dynamic;

import android.os.IInterface;

import app.ads.identifier.binder.BinderBase;

public interface ObjectWrapper extends IInterface {

    abstract static class ObjectWrapperStub extends BinderBase implements ObjectWrapper {

        public ObjectWrapperStub() {
            super("com.google.android.gms.dynamic.IObjectWrapper");
        }
    }
}
