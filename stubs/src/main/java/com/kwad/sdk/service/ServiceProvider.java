package com.kwad.sdk.service;

import android.annotation.SuppressLint;
import android.content.Context;

import com.kwad.sdk.core.log.Logger2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

// Stand-in for the Kuaishou ad SDK's ServiceProvider: the SDK's service registry. get() gives the service
// registered for a type, else an instance of the type itself made once; getContext() the application
// context the SDK was started with (init), else the running application.
public final class ServiceProvider {
    private static final Map<Class<?>, Object> SERVICES = new ConcurrentHashMap<>();
    private static volatile Context context;

    private ServiceProvider() {
    }

    public static <T> void register(Class<T> type, T service) {
        SERVICES.put(type, service);
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(Class<T> type) {
        Object service = SERVICES.get(type);
        if (service == null && !type.isInterface()) {
            try {
                service = type.getDeclaredConstructor().newInstance();
                Object raced = SERVICES.putIfAbsent(type, service);
                if (raced != null) {
                    service = raced;
                }
            } catch (Exception e) {
                return null;
            }
        }
        return (T) service;
    }

    public static void init(Context appContext) {
        context = appContext.getApplicationContext() != null ? appContext.getApplicationContext() : appContext;
    }

    @SuppressLint("PrivateApi")
    public static Context getContext() {
        Context started = context;
        if (started != null) {
            return started;
        }
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            return app instanceof Context ? (Context) app : null;
        } catch (Exception e) {
            return null;
        }
    }

    /** An exception the SDK caught: logged. */
    public static void reportSdkCaughtException(Throwable th) {
        Logger2.printStackTraceOnly(th);
    }

    public static void gatherException(Throwable th) {
        reportSdkCaughtException(th);
    }

    public static Context getAppContext() {
        Context current = getContext();
        return current == null ? null : current.getApplicationContext();
    }
}
