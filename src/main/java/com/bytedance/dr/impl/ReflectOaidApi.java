/*
 * Resolves, once in a static initializer, a class named by a decoded string, creates an instance
 * of it, and finds its public method that takes a Context. getOaid calls that method reflectively
 * and casts the result to the oaid. support is true only if all three lookups succeeded.
 */
package com.bytedance.dr.impl;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bytedance.applog.log.LoggerImpl;
import com.bytedance.bdtracker.StringHelper;
import com.bytedance.dr.OaidApi;
import com.zc.dc.ORIM;

import java.lang.reflect.Method;

import com.zc.dc.StringDecoder;

public final class ReflectOaidApi implements OaidApi {
    @Override
    public String getName() {
        return StringDecoder.decode(new byte[]{},86);
    }

    @Override
    public OaidApi.Result getOaid(@NonNull Context context) {
        try {
            OaidApi.Result oaidInfo = new OaidApi.Result();
            Method method = oaidMethod;

            Object obj = implInstance;
            String str = null;
            if (obj != null && method != null) {
                try {
                    // Failures inside the invoked method are swallowed and leave the oaid null. A
                    // non-String return value instead throws at the cast, and the outer catch then
                    // logs it and returns null rather than a Result.
                    Object invoke = method.invoke(obj, context);
                    if (invoke != null) {
                        str = (String) invoke;
                    }
                } catch (Throwable th) {
                }
            }
            oaidInfo.oaid = str;
            return oaidInfo;
        } catch (Throwable th2) {
            LoggerImpl.global().error(1, ORIM.decrypt(new byte[]{},199), th2, new Object[0]);
        }

        return null;
    }

    @Override
    public boolean support(Context context) {
        return isAvailable();
    }

    public static Class<?> implClass;
    public static Object implInstance;
    public static Method oaidMethod;

    static {
        String decrypt = ORIM.decrypt(new byte[]{},188);
        try {
            Class<?> cls = Class.forName(decrypt);

            implClass = cls;
            // Needs an accessible no-argument constructor; if this throws, implClass stays set but
            // implInstance stays null, so isAvailable reports false.
            implInstance = implClass.newInstance();
            cls = implClass;

            String decrypt1 = ORIM.decrypt(new byte[]{},165);
            try {
                // A failed lookup leaves the instance set but the method null, which also makes
                // isAvailable false.
                oaidMethod = cls.getMethod(decrypt1, Context.class);
            } catch (Throwable th) {
                LoggerImpl.global().error(1, StringDecoder.decode(new byte[]{},126), th, new Object[0]);
            }
        } catch (Throwable th2) {
            LoggerImpl.global().error(1, StringDecoder.decode(new byte[]{},126), th2, new Object[0]);
        }

    }

    public static boolean isAvailable() {

        LoggerImpl.global().debug(
                StringHelper.builder(ORIM.decrypt(new byte[]{},126)).append(
                        (implClass == null || implInstance == null || oaidMethod == null) ? false : true).toString());
        // All three must be non-null, because getOaid needs the instance and the method, and the
        // class being set is checked too.
        return (implClass == null || implInstance == null || oaidMethod == null) ? false : true;
    }
}
