package com.bytedance.bdtracker;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.bytedance.applog.log.LoggerImpl;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the AppLog SDK's one-shot service call (not served): binds the service, waits for its binder, hands
 * it to the converter and unbinds. Blocks the calling thread, so it is called off the main thread.
 */
public class ServiceBinder<S, R> {
    public interface Converter<S, R> {
        S asInterface(IBinder binder);

        R convert(S service) throws RemoteException;
    }

    static final long TIMEOUT_SECONDS = 3;

    final Context context;
    final Intent intent;
    final Converter<S, R> converter;

    public ServiceBinder(Context context, Intent intent, Converter<S, R> converter) {
        this.context = context;
        this.intent = intent;
        this.converter = converter;
    }

    public R fetch() {
        final CountDownLatch connected = new CountDownLatch(1);
        final IBinder[] binder = new IBinder[1];
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                binder[0] = service;
                connected.countDown();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                connected.countDown();
            }
        };
        boolean bound = false;
        try {
            bound = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
            if (!bound || !connected.await(TIMEOUT_SECONDS, TimeUnit.SECONDS)) {
                return null;
            }
            return converter.convert(converter.asInterface(binder[0]));
        } catch (Throwable t) {
            LoggerImpl.global().error(1, "service call failed", t);
            return null;
        } finally {
            if (bound) {
                try {
                    context.unbindService(connection);
                } catch (Throwable ignored) {
                }
            }
        }
    }
}
