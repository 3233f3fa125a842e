/*
 * Android service that hands each of its lifecycle callbacks to an SVSD delegate, which it obtains
 * from the SDK's factory once SDKManager reports it is initialized. ensureDelegate creates the
 * delegate either on the calling thread, which onBind uses, or on SDKManager.executor, which
 * onStartCommand uses. For the background path, the delegate is built off the main thread, and
 * then onCreate and the replay of queued starts are posted to the main looper. Callbacks that
 * arrive before the delegate exists are ignored, except start commands, which wait in
 * pendingStarts. enterAPPDownloadListPage is the static entry that starts this service with the
 * app id attached.
 */
package com.qq.ads.comm;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;

import com.qq.e.comm.managers.SDKManager;
import com.qq.e.comm.pi.SVSD;
import com.qq.e.comm.util.GDTLogger;
import com.zc.dc.ORIM;

import java.util.LinkedList;

import com.zc.dc.StringDecoder;

public class DownloadService extends Service {
    /**
     * Set once a background creation has been submitted; while it is true, further non-blocking
     * ensureDelegate calls return false without submitting another task.
     */
    public boolean initializing = false;
    /**
     * Stays null until a creation succeeds; every callback checks it before forwarding.
     */
    public SVSD delegate;
    // Start commands received while the delegate is still being created; replayed once it is ready.
    public LinkedList<PendingStart> pendingStarts = new LinkedList<>();
    /**
     * Keeps the three arguments of one onStartCommand call so that the call can be replayed on the
     * delegate in arrival order.
     */
    public static class PendingStart {
        public final Intent intent;
        public final int flags;
        public final int startId;
        public PendingStart(Intent intent, int flags, int startId) {
            this.intent = intent;
            this.flags = flags;
            this.startId = startId;
        }
    }
    /**
     * Returns true only when the delegate can be used right now. It returns false if the SDK is
     * not initialized, if blocking creation throws, or always on the non-blocking path, even when
     * creation has just been submitted.
     */
    public final boolean ensureDelegate(boolean mayBlockThread) {
        if (delegate != null) {
            return true;
        }
        final SDKManager sdkManager = SDKManager.getInstance();
        if (!sdkManager.isInitialized()) {
            return false;
        }
        if (mayBlockThread) {
            try {
                // If the factory returns null, the onCreate call below throws, and the catch turns
                // that into false.
                delegate = sdkManager.getPOFactoryProvider().getPOFactory().getAPKDownloadServiceDelegate(this);
                delegate.onCreate();
                return true;
            } catch (Throwable e){
                GDTLogger.w(StringDecoder.decode(new byte[]{}, 25), e);
                return false;
            }
        } else {
            if (initializing) {
                return false;
            }
            initializing = true;
            SDKManager.executor.submit(new Runnable() {
                public void run() {
                    try {
                        final SVSD apkDownloadServiceDelegateNew =
                                sdkManager.getPOFactoryProvider().getPOFactory().getAPKDownloadServiceDelegate(DownloadService.this);
                        if(apkDownloadServiceDelegateNew == null){
                            GDTLogger.w(StringDecoder.decode(new byte[]{}, 159));
                            return;
                        }
                        // onStartCommand also runs on the main thread, so this runnable drains the
                        // queue without new starts arriving in between.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            public void run() {
                                apkDownloadServiceDelegateNew.onCreate();
                                PendingStart pendingStart;
                                while((pendingStart = pendingStarts.poll()) != null){
                                    apkDownloadServiceDelegateNew.onStartCommand(
                                            pendingStart.intent,
                                            pendingStart.flags,
                                            pendingStart.startId
                                    );
                                }
                                // The delegate is assigned only after the queue is empty, so later
                                // starts reach it only after all earlier queued ones.
                                delegate = apkDownloadServiceDelegateNew;
                            }
                        });
                    } catch (Throwable e) {
                        GDTLogger.w(StringDecoder.decode(new byte[]{}, 183), e);
                    }
                }
            });
            return false;
        }
    }
    public void onCreate() {
        super.onCreate();
    }
    public void onTaskRemoved(Intent rootIntent) {
        if (delegate != null) {
            delegate.onTaskRemoved(rootIntent);
        }
    }
    /**
     * A null context is logged and ignored. Otherwise the service is started with the SDK's app id
     * as an extra, which onStartCommand requires to be non-empty.
     */
    public static void enterAPPDownloadListPage(Context context) {
        if (context == null) {
            GDTLogger.e(ORIM.decrypt(new byte[]{}, 193));
            return;
        }
        Intent intent = new Intent(context, DownloadService.class);
        String applicationId = SDKManager.getInstance().getAppId();
        intent.putExtra(ORIM.decrypt(new byte[]{}, 250), applicationId);
        intent.setAction(ORIM.decrypt(new byte[]{}, 225));
        context.startService(intent);
    }
    public void onDestroy() {
        if (delegate != null) {
            delegate.onDestroy();
        }
    }
    /**
     * Binding needs a binder returned synchronously, so the delegate is created on this thread.
     * The method returns null if the intent has no app id or creation fails.
     */
    public IBinder onBind(Intent intent) {
        if (delegate != null) {
            return delegate.onBind(intent);
        }
        String applicationId = intent.getStringExtra(StringDecoder.decode(new byte[]{}, 198));
        new StringBuilder().append(ORIM.decrypt(new byte[]{}, 226)).append(applicationId);
        if (!TextUtils.isEmpty(applicationId)) {
            if (ensureDelegate(true)) {
                return delegate.onBind(intent);
            }
        }
        return null;
    }
    public boolean onUnbind(Intent intent) {
        if (delegate != null) {
            return delegate.onUnbind(intent);
        }
        // Without a delegate, the platform default is returned.
        return super.onUnbind(intent);
    }
    public void onRebind(Intent intent) {
        if (delegate != null) {
            delegate.onRebind(intent);
        }
    }
    public int onStartCommand(Intent intentRaw, int flags, int startId) {
        // The system passes a null intent when it restarts the service; that start id is stopped
        // at once.
        if (intentRaw == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        String applicationId = intentRaw.getStringExtra(ORIM.decrypt(new byte[]{}, 89));
        // A start without an app id is logged and dropped, and the service is not stopped.
        if (TextUtils.isEmpty(applicationId)) {
            GDTLogger.w(StringDecoder.decode(new byte[]{}, 69));
            return START_NOT_STICKY;
        }
        if (ensureDelegate(false)) {
            return delegate.onStartCommand(intentRaw, flags, startId);
        }
        // Starts are queued here even when the SDK was not yet initialized and no creation was
        // submitted; such entries wait until a later start triggers creation.
        pendingStarts.add(new PendingStart(intentRaw, flags, startId));
        return START_NOT_STICKY;
    }
    public void onConfigurationChanged(Configuration newConfig) {
        if (delegate != null) {
            delegate.onConfigurationChanged(newConfig);
        }
    }
    public void onLowMemory() {
        if (delegate != null) {
            delegate.onLowMemory();
        }
    }
    public void onTrimMemory(int level) {
        if (delegate != null) {
            delegate.onTrimMemory(level);
        }
    }
}
