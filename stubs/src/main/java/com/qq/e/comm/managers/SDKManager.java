package com.qq.e.comm.managers;

import android.content.Context;
import android.text.TextUtils;

import com.qq.e.comm.pi.POFactory;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for GDT's SDK manager (not served): the SDK's init hands it the app id; no GDT plugin is loaded, so once
 * initialised it serves itself as the plugin's factory provider, with a POFactory of plain parts.
 */
public final class SDKManager {
    public static final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "gdt-sdk");
        thread.setDaemon(true);
        return thread;
    });
    private static final SDKManager INSTANCE = new SDKManager();

    private volatile String appId;
    private volatile POFactory factory;

    public static SDKManager getInstance() {
        return INSTANCE;
    }

    public synchronized boolean initWith(Context context, String appId) {
        if (context == null || TextUtils.isEmpty(appId)) {
            return false;
        }
        this.factory = new POFactory(context.getApplicationContext());
        this.appId = appId;
        return true;
    }

    public boolean isInitialized() {
        return appId != null;
    }

    public String getAppId() {
        return appId;
    }

    public String getSponsor() {
        return appId;
    }

    public SDKManager getPOFactoryProvider() {
        return this;
    }

    public POFactory getPOFactory() {
        return factory;
    }
}
