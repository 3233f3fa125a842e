package com.qq.e.comm.pi;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.view.View;

import com.qq.e.ads.dfa.GDTApk;
import com.qq.e.ads.dfa.IGDTApkListener;
import com.qq.e.ads.hybrid.HybridADListener;
import com.qq.e.ads.hybrid.HybridADSetting;
import com.qq.e.comm.managers.SDKManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stand-in for the GDT plugin's object factory (not served). No GDT plugin is loaded, so it makes plain parts: an ad
 * screen that shows one plain view and closes on back, an APK download service that fetches the URL of each start
 * request into the app's download folder, a hybrid ad that opens its page in a viewer, and an empty store of
 * downloaded apps.
 */
public class POFactory {
    final Context context;

    public POFactory(Context context) {
        this.context = context;
    }

    public ACTD getActivityDelegate(String name, Activity activity) {
        return new PlainAdScreen(activity);
    }

    public SVSD getAPKDownloadServiceDelegate(Service service) {
        return new ApkDownloader(service);
    }

    public HADI getHybridAD(HybridADSetting setting, HybridADListener listener) {
        return url -> context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public DFA getGDTApkDelegate(IGDTApkListener listener) {
        return new DFA() {
            @Override
            public void loadGDTApk() {
            }

            @Override
            public void startInstall(Context context, GDTApk apk) {
            }
        };
    }

    static final class PlainAdScreen implements ACTD {
        final Activity activity;

        PlainAdScreen(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onBeforeCreate(Bundle savedInstanceState) {
        }

        @Override
        public void onAfterCreate(Bundle savedInstanceState) {
            activity.setContentView(new View(activity));
        }

        @Override
        public void onResume() {
        }

        @Override
        public void onPause() {
        }

        @Override
        public void onStop() {
        }

        @Override
        public void onDestroy() {
        }

        @Override
        public void onBackPressed() {
            activity.finish();
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
        }

        @Override
        public void onConfigurationChanged(Configuration newConfig) {
        }
    }

    static final class ApkDownloader implements SVSD {
        final Service service;

        ApkDownloader(Service service) {
            this.service = service;
        }

        @Override
        public int onStartCommand(Intent intent, int flags, int startId) {
            Uri url = intent == null ? null : intent.getData();
            if (url == null || url.getLastPathSegment() == null) {
                service.stopSelf(startId);
                return Service.START_NOT_STICKY;
            }
            SDKManager.executor.execute(() -> {
                File dir = service.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                File target = new File(dir, url.getLastPathSegment());
                File partial = new File(dir, url.getLastPathSegment() + ".part");
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url.toString()).openConnection();
                    try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(partial)) {
                        byte[] buffer = new byte[16384];
                        for (int n; (n = in.read(buffer)) > 0; ) {
                            out.write(buffer, 0, n);
                        }
                    } finally {
                        connection.disconnect();
                    }
                    partial.renameTo(target);
                } catch (Exception e) {
                    partial.delete();
                } finally {
                    service.stopSelf(startId);
                }
            });
            return Service.START_NOT_STICKY;
        }

        @Override
        public void onCreate() {
        }

        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }

        @Override
        public boolean onUnbind(Intent intent) {
            return false;
        }

        @Override
        public void onRebind(Intent intent) {
        }

        @Override
        public void onTaskRemoved(Intent rootIntent) {
        }

        @Override
        public void onDestroy() {
        }

        @Override
        public void onConfigurationChanged(Configuration newConfig) {
        }

        @Override
        public void onLowMemory() {
        }

        @Override
        public void onTrimMemory(int level) {
        }
    }
}
