/*
 * Wraps a delegate for loading and installing apks that is created asynchronously. The constructor
 * calls init only when the SDK is already initialized. init checks its inputs and the environment,
 * sets initStarted, fetches the factory on the SDK executor, then builds the delegate on the main
 * thread. Loads requested in the meantime are counted and replayed there once dfaReady is set,
 * while startInstall just forwards to whatever delegate exists.
 */
package com.qq.e.ads.dfa;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.qq.ads.comm.EnvironmentChecker;
import com.qq.e.comm.managers.SDKManager;
import com.qq.e.comm.pi.DFA;
import com.qq.e.comm.pi.POFactory;
import com.qq.e.comm.util.GDTLogger;
import com.zc.dc.ORIM;

import java.util.concurrent.atomic.AtomicInteger;

import com.zc.dc.StringDecoder;

public class GDTApkManager {
    /**
     * Set on the main thread once creating the delegate has been attempted, whether or not it
     * succeeded.
     */
    public boolean dfaReady;
    /**
     * Until init passes validation, loadGDTApk drops calls instead of queueing them.
     */
    public boolean initStarted;
    // Loads requested before the delegate is ready; replayed once it is.
    public AtomicInteger pendingLoads;
    public DFA dfa;
    public Context context;

    /**
     * An empty identifier or null context only logs an error. The method returns before the
     * delegate exists, because the work continues on the executor and then on the main thread.
     */
    public final void init(final Context context, final String identifier, final IGDTApkListener listener) {
        if (!TextUtils.isEmpty(identifier) && context != null) {
            if (!EnvironmentChecker.check(context)) {
                GDTLogger.e(StringDecoder.decode(new byte[]{}, 237));
                return;
            }
            this.initStarted = true;
            this.context = context;
            SDKManager.executor.execute(new Runnable(){

                @Override
                public void run() {
                    try {
                        final POFactory pOFactory = SDKManager.getInstance().getPOFactoryProvider().getPOFactory();
                        // The delegate is created on the main thread.
                        new Handler(Looper.getMainLooper()).post(new Runnable(){

                            @Override
                            public void run() {
                                try {
                                    if (pOFactory != null) {
                                        GDTApkManager.setDfa(GDTApkManager.this, SDKManager.getInstance().getPOFactoryProvider().getPOFactory().getGDTApkDelegate(listener));
                                        GDTApkManager.setDfaReady(GDTApkManager.this, true);
                                        // getAndDecrement stops at the first value that is not
                                        // positive. With two queued loads this calls loadGDTApk
                                        // twice and leaves the counter at -1; each replayed call
                                        // sees dfaReady true and goes to the delegate.
                                        while (GDTApkManager.getPendingLoads(GDTApkManager.this).getAndDecrement() > 0) {
                                            GDTApkManager.this.loadGDTApk();
                                        }
                                    }
                                    return;
                                }
                                catch (Throwable e) {
                                    GDTLogger.e(StringDecoder.decode(new byte[]{}, 98), e);
                                    return;
                                }
                                finally {
                                    // Runs even when creation throws or the factory is null, so
                                    // later loads skip queueing and reach the null-delegate
                                    // branch, which logs an error.
                                    GDTApkManager.setDfaReady(GDTApkManager.this, true);
                                }
                            }
                        });
                        return;
                    }
                    catch (Throwable e) {
                        GDTLogger.e(ORIM.decrypt(new byte[]{}, 16), e);
                        return;
                    }
                }
            });
            return;
        }
        GDTLogger.e(ORIM.decrypt(new byte[]{}, 218));
    }

    /**
     * If the SDK is not yet initialized, init is never called here, so initStarted stays false.
     */
    public GDTApkManager(Context context, IGDTApkListener listener) {
        this.pendingLoads = new AtomicInteger(0);
        this.dfaReady = false;
        this.initStarted = false;
        if (SDKManager.getInstance().isInitialized()) {
            this.init(context, SDKManager.getInstance().getAppId(), listener);
        }
    }

    public final void loadGDTApk() {
        if (!this.initStarted) {
            return;
        }
        if (!this.dfaReady) {
            this.pendingLoads.incrementAndGet();
            return;
        }
        DFA delegate = this.dfa;
        if (delegate != null) {
            delegate.loadGDTApk();
            return;
        }
        GDTLogger.e(ORIM.decrypt(new byte[]{}, 143));
    }

    /**
     * Does nothing while no delegate is set, and passes on the context saved by init.
     */
    public final void startInstall(GDTApk apk) {
        DFA delegate = this.dfa;
        if (delegate != null) {
            delegate.startInstall(this.context, apk);
        }
    }

    /**
     * These static accessors let the anonymous runnables in init update this manager's fields.
     */
    public static DFA setDfa(GDTApkManager manager, DFA delegate) {
        manager.dfa = delegate;
        return delegate;
    }

    public static AtomicInteger getPendingLoads(GDTApkManager manager) {
        return manager.pendingLoads;
    }

    public static boolean setDfaReady(GDTApkManager manager, boolean ready) {
        manager.dfaReady = ready;
        return ready;
    }
}
