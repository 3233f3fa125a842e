package com.kwad.sdk.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.kwad.sdk.utils.NetUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.ArrayList;

// Stand-in for the Kuaishou ad SDK's NetworkMonitor: tells its listeners the network state when they are
// added and on each connectivity change.
public final class NetworkMonitor {
    private static final NetworkMonitor INSTANCE = new NetworkMonitor();
    private final List<NetworkListener> listeners = new CopyOnWriteArrayList<>();
    private boolean receiverRegistered;

    public enum NetworkState {
        NETWORK_NONE, NETWORK_WIFI, NETWORK_MOBILE
    }

    public interface NetworkListener {
        void onNetworkChanged(NetworkState state);
    }

    public static NetworkMonitor getInstance() {
        return INSTANCE;
    }

    public void register(Context context, NetworkListener listener) {
        addListener(context, listener);
    }

    @SuppressWarnings("deprecation")
    public synchronized void addListener(Context context, NetworkListener listener) {
        if (listener == null || listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (!receiverRegistered) {
            receiverRegistered = true;
            app.registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context c, Intent intent) {
                    NetworkState state = stateOf(c);
                    for (NetworkListener l : listeners) {
                        l.onNetworkChanged(state);
                    }
                }
            }, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        }
        listener.onNetworkChanged(stateOf(app));
    }

    public void removeListener(NetworkListener listener) {
        listeners.remove(listener);
    }

    private static NetworkState stateOf(Context context) {
        switch (NetUtils.getNetworkType(context)) {
            case NetUtils.NETWORK_WIFI:
                return NetworkState.NETWORK_WIFI;
            case NetUtils.NETWORK_MOBILE:
                return NetworkState.NETWORK_MOBILE;
            default:
                return NetworkState.NETWORK_NONE;
        }
    }
}
