/*
 * Handles bridge calls keyed by integer codes by working with classes named at run time. For code
 * 8106 it reads a class name from a loader config, creates an instance with the no-argument
 * constructor and, if that instance is a Function, passes it a new SparseArray of context and
 * extras. For code 8229 it only checks whether the named class loads, returning Boolean.TRUE or
 * Boolean.FALSE. applyFunction wraps a raw SparseArray through ApiResult, while call uses the
 * ValueSet it is given; both return null for any other code. Load failures are printed and not
 * rethrown.
 */
package com.bytedance.sdk.openadsdk.mediation.bridge;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import androidx.annotation.RequiresApi;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.a.a;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationLoaderConfig;
import com.zc.dc.ORIM;

import java.util.function.Function;

import vendor.proto.model.value.builder.impl.ApiResult;
import com.zc.dc.StringDecoder;

public class MediationAdClassLoader extends a implements Bridge {

    private static volatile MediationAdClassLoader instance;

    private MediationAdClassLoader() {

    }

    public static MediationAdClassLoader getInstance() {

        if (instance == null) {
            synchronized (MediationAdClassLoader.class) {
                instance = new MediationAdClassLoader();
            }
        }

        return instance;
    }

    // Passes the context and extras to a loaded class that is a Function.
    private void invokeLoader(Object data, ValueSet valueSet) {
        // The source values are read once here and also serve as the fallback extras.
        SparseArray<Object> objectSparseArray = valueSet.sparseArray();
        // An instance that is not a Function is left alone, and nothing is called on it.
        if (data instanceof Function) {
            Function dataFunction = (Function) data;
            SparseArray<Object> sparseArray = new SparseArray<>();
            // The context under key 8009 is passed on under the same key.
            sparseArray.put(8009, objectValue(objectSparseArray.get(8009), Context.class, null));
            Object val = objectValue(objectSparseArray.get(8424), Object.class, null);
            SparseArray<Object> extra = null;
            // Extras under key 8424 are turned into a SparseArray: a ValueSet is unwrapped and a
            // SparseArray is used as it is.
            if (val instanceof ValueSet) {
                extra = ((ValueSet) val).sparseArray();
            } else if (val instanceof SparseArray) {
                extra = (SparseArray<Object>) val;
            }
            if (extra != null) {
                sparseArray.put(8424, extra);
            } else {
                sparseArray.put(8424, objectSparseArray);
            }

            // These two negative keys tag the request with code 8241 and a Void result type. The
            // value returned by apply is discarded.
            sparseArray.put(-99999987, 8241);
            sparseArray.put(-99999985, Void.class);

            dataFunction.apply(sparseArray);
        }
    }

    @Override
    public <T> T applyFunction(int type, SparseArray<Object> data, Class<T> returnType) {

        // The same SparseArray is built into a ValueSet twice, once to read the class name and
        // once for invokeLoader.
        if (type == 8106) {
            MediationLoaderConfig loaderConfig = MediationLoaderConfig.create(ApiResult.from(data).build());

            String className = null;
            try {
                className = loaderConfig.getClassName();
                Class<?> cls = Class.forName(className);
                // This needs an accessible no-argument constructor; if there is none, the
                // exception is caught below and no loader is invoked.
                Object mediationManager = cls.newInstance();

                invokeLoader(mediationManager, ApiResult.from(data).build());
            } catch (ClassNotFoundException | NoClassDefFoundError e) {
                e.printStackTrace();
                // The extra error log is written only for names with the expected prefix; null or
                // empty names never qualify.
                if (hasExpectedPrefix(className)) {
                    String s = StringDecoder.decode(new byte[]{}, 64);
                    Log.e(ORIM.decrypt(new byte[]{}, 184), s);
                }
            } catch (IllegalAccessException | InstantiationException e) {
                e.printStackTrace();
            }
        } else if (type == 8229) {
            // Code 8229 is an availability probe whose Boolean result does not depend on
            // returnType.
            String className = objectValue(data.get(8010), String.class, null);

            // true可用
            try {
                Class.forName(className);
            } catch (ClassNotFoundException | NoClassDefFoundError e) {
                e.printStackTrace();
                if (hasExpectedPrefix(className)) {
                    String s = StringDecoder.decode(new byte[]{}, 166);
                    Log.e(StringDecoder.decode(new byte[]{}, 17), s);
                }
                return (T) Boolean.FALSE;
            }
            return (T) Boolean.TRUE;
        }

        return null;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public <T> T call(int type, ValueSet data, Class<T> returnType) {

        if (type == 8106) {
            MediationLoaderConfig loaderConfig = MediationLoaderConfig.create(data);
            data.objectValue(8009, Context.class);

            String className = null;
            try {
                className = loaderConfig.getClassName();
                Class<?> cls = Class.forName(className);
                Object mediationManager = cls.newInstance();

                // The incoming ValueSet is passed straight through rather than rebuilt.
                invokeLoader(mediationManager, data);
            } catch (ClassNotFoundException | NoClassDefFoundError e) {
                e.printStackTrace();
                if (hasExpectedPrefix(className)) {
                    String s = StringDecoder.decode(new byte[]{}, 170);
                    Log.e(StringDecoder.decode(new byte[]{}, 236), s);
                }
            } catch (IllegalAccessException | InstantiationException e) {
                e.printStackTrace();
            }
        } else if (type == 8229) {
            // This does the same check as the probe in applyFunction, but reads the name with
            // stringValue.
            String className = data.stringValue(8010);

            // true可用
            try {
                Class.forName(className);
            } catch (ClassNotFoundException | NoClassDefFoundError e) {
                e.printStackTrace();
                if (hasExpectedPrefix(className)) {
                    String s = StringDecoder.decode(new byte[]{}, 252);
                    Log.e(ORIM.decrypt(new byte[]{}, 111), s);
                }
                return (T) Boolean.FALSE;
            }
            return (T) Boolean.TRUE;
        }

        return null;
    }

    @Override
    public ValueSet values() {
        // No values are exposed, so callers always get null.
        return null;
    }

    private boolean hasExpectedPrefix(String s) {

        if (TextUtils.isEmpty(s)) {
            return false;
        }

        // Only the start of the name is compared with the string that ORIM.decrypt returns.
        return s.startsWith(ORIM.decrypt(new byte[]{}, 166));
    }
}
