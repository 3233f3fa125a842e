/*
 * Base for ad loaders with two-stage loading. Input, SDK initialization and environment checks run
 * on the caller's thread. The factory is then fetched on SDKManager's executor, and ad creation,
 * onAdCreated and onError run on the main thread through the handler. Subclasses supply createAd,
 * onAdCreated and onError. The volatile flags carry request state between those threads, and a
 * static flag lets one load per process record a start time.
 */
package com.qq.e.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.qq.ads.comm.EnvironmentChecker;
import com.qq.e.comm.managers.SDKManager;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.qq.e.comm.pi.POFactory;
import com.qq.e.comm.util.GDTLogger;
import com.zc.dc.ORIM;

import java.util.concurrent.atomic.AtomicBoolean;

import com.zc.dc.StringDecoder;

/** 通过两阶段加载实现，是否在不同线程调用不受限，但是需要注意，onAdCreated/onError 方法在主线程回调 */
public abstract class AbstractAD<T> {
  /**
   * loadRequested and requesting together drive isReady.
   */
  public volatile boolean loadRequested;
  public T adObject;
  public volatile boolean requesting = false;
  /**
   * Shared by all instances, so markStarted records a start time for at most one load per process.
   */
  public static final AtomicBoolean sFirstCall = new AtomicBoolean(true);
  public volatile long startTime = -1L;
  public volatile boolean reported = false;

  /**
   * Bound to the main looper, so anything posted here runs on the UI thread whatever thread posts
   * it.
   */
  final public Handler handler = new Handler(Looper.getMainLooper());

  public final void loadAd(final Context context, String posID) {
    if (context == null || TextUtils.isEmpty(posID)) {
      GDTLogger.e(
          ORIM.decrypt(new byte[]{}, 164));
      // Error 2001 signals a null context or empty position ID; no request is made.
      notifyError(2001);
      return;
    }
    // Passes an empty app ID, unlike loadAdWithPosId, which rejects one.
    doLoad(context, posID, "");
  }

  public final void loadAdWithPosId(Context context, String posID, String appID) {
    if (context == null || TextUtils.isEmpty(posID) || TextUtils.isEmpty(appID)) {
      GDTLogger.e(
          StringDecoder.decode(new byte[]{}, 183));
      notifyError(2001);
      return;
    }
    doLoad(context, posID, appID);
  }

  /**
   * Because of short-circuiting, once reported is true the static flag is left untouched, so a
   * later instance can still claim it. Returns whether creation has already finished.
   */
  public final boolean markStarted() {
    if (!reported && sFirstCall.compareAndSet(true, false)) {
      startTime = SystemClock.elapsedRealtime();
    }
    return reported;
  }

  public final void doLoad(final Context context, final String posID, final String appID) {
    // Set before the initialization check, so isReady still needs requesting to become true.
    loadRequested = true;
    if (!SDKManager.getInstance().isInitialized()) {
      notifyError(2003);
      return;
    }
    requestAd(context, SDKManager.getInstance().getSponsor(), posID, appID);
  }

  public final void requestAd(final Context context, final String sponsor, final String posID, final String appID) {
    if (!EnvironmentChecker.check(context)) {
      GDTLogger.e(
          ORIM.decrypt(new byte[]{}, 178));
      notifyError(4002);
      return;
    }
    // Set only after the environment check passes (otherwise error 4002), just before the
    // asynchronous work starts.
    requesting = true;
    // 异步获取 POFactory，再回到主线程创建广告
    SDKManager.executor.execute(
        new Runnable() {
          @Override
          public void run() {
            try {
              // Fetched off the main thread; if this throws, the outer catch reports 200102.
              final POFactory pofactory = SDKManager.getInstance().getPOFactoryProvider().getPOFactory();
              handler.post(
                  new Runnable() {
                    @Override
                    public void run() {
                      try {
                        if (pofactory != null) {
                          // reported is set on every branch before the callback, so markStarted
                          // stops timing. A null ad gives 200103, a null factory 200102, and an
                          // exception from createAd 2001.
                          adObject = createAd(context, pofactory, sponsor, posID, appID);
                          reported = true;
                          if (adObject == null) {
                            notifyError(200103);
                          } else {
                            reportElapsed();
                            onAdCreated(adObject);
                          }
                        } else {
                          reported = true;
                          notifyError(200102);
                        }
                      } catch (Throwable t) {
                        GDTLogger.e(
                            ORIM.decrypt(new byte[]{}, 81), t);
                        reported = true;
                        notifyError(2001);
                      }
                    }
                  });
            } catch (Throwable t) {
              GDTLogger.e(
                  StringDecoder.decode(new byte[]{}, 236), t);
              reported = true;
              notifyError(200102);
            }
          }
        });
  }

  public abstract void onAdCreated(T adObject);

  public abstract T createAd(Context context, POFactory pofactory, String sponsor, String posID, String appID);

  /** 仅在主线程回调 */
  public abstract void onError(int errorCode);

  /**
   * onError therefore runs only on the main thread: directly when already there, otherwise posted
   * through the handler.
   */
  public final void notifyError(final int errorCode) {
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      onError(errorCode);
    } else {
      handler.post(
          new Runnable() {
            @Override
            public void run() {
              onError(errorCode);
            }
          });
    }
  }

  /**
   * True once a request has been dispatched; it says nothing about whether the ad was created.
   */
  public final boolean isReady() {
    return loadRequested && requesting;
  }

  public final void logError(String error) {
    GDTLogger.e(
        getClass().getSimpleName()
            + ORIM.decrypt(new byte[]{}, 36)
            + error
            + ORIM.decrypt(new byte[]{}, 96));
  }

  public final void reportElapsed() {
    // startTime stays -1 unless markStarted set it. For example, a start at 5000 ms and creation
    // at 5800 ms stores 800; any failure while storing it is ignored.
    if (startTime > 0) {
      try {
        GlobalSetting.getSettings().putOpt(StringDecoder.decode(new byte[]{}, 61), SystemClock.elapsedRealtime() - startTime);
      } catch (Throwable t) {
        // 上报失败时忽略
      }
    }
  }
}
