package com.kwad.sdk.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.kwad.sdk.service.ServiceProvider;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

// Stand-in for the Kuaishou ad SDK's AppPackageMonitor: follows the system's package broadcasts while it has
// listeners and tells them of installed and removed apps.
public final class AppPackageMonitor {
    private static final AppPackageMonitor INSTANCE = new AppPackageMonitor();
    private final List<AppPackageListener> listeners = new CopyOnWriteArrayList<>();
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getData() == null) {
                return;
            }
            String packageName = intent.getData().getSchemeSpecificPart();
            for (AppPackageListener listener : listeners) {
                if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())) {
                    listener.onPackageInstalled(packageName);
                } else if (Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction())) {
                    listener.onPackageRemoved(packageName);
                }
            }
        }
    };
    private boolean registered;

    public static AppPackageMonitor getInstance() {
        return INSTANCE;
    }

    public synchronized void addListener(AppPackageListener listener) {
        listeners.add(listener);
        Context context = ServiceProvider.getContext();
        if (!registered && context != null) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_PACKAGE_ADDED);
            filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
            filter.addDataScheme("package");
            context.getApplicationContext().registerReceiver(receiver, filter);
            registered = true;
        }
    }

    public synchronized void removeListener(AppPackageListener listener) {
        listeners.remove(listener);
        Context context = ServiceProvider.getContext();
        if (registered && listeners.isEmpty() && context != null) {
            context.getApplicationContext().unregisterReceiver(receiver);
            registered = false;
        }
    }
}
