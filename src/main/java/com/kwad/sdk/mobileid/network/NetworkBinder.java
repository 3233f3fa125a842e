/*
 * Requests a cellular network that has internet capability and binds the whole process to it, so
 * later connections go out over mobile data, and tells a listener when that network first becomes
 * available. bindNetwork builds the request and one reusable callback, then calls requestNetwork
 * only while not bound. The callback's onAvailable binds the process and sets the bound flag,
 * while onLost and onUnavailable clear the binding and tear down through unbindNetwork. Both
 * public methods lock on the instance and share the manager, the callback and the flag, and
 * unbindNetwork resets them so bindNetwork can run again.
 */
package com.kwad.sdk.mobileid.network;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Build;

import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.service.ServiceProvider;
import com.zc.dc.ORIM;

import com.zc.dc.O0000;

public final class NetworkBinder {

    /**
     * Replaced on every bindNetwork call and read by the callback and by unbindNetwork, so both
     * use the manager from the latest context.
     */
    private ConnectivityManager connectivityManager;
    private ConnectivityManager.NetworkCallback networkCallback;

    /**
     * Volatile because the network callback reads and writes it outside the instance lock that
     * bindNetwork and unbindNetwork hold.
     */
    private volatile boolean bound = false;

    private static ConnectivityManager obtainConnectivityManager(Context context) {
        return (ConnectivityManager) context.getSystemService(O0000.O0000(new byte[]{}, 110));
    }

    public interface NetworkReadyListener {
        void onNetworkReady();
    }

    public static ConnectivityManager getConnectivityManager(NetworkBinder binder) {
        return binder.connectivityManager;
    }

    public static boolean isBound(NetworkBinder binder) {
        return binder.bound;
    }

    /**
     * Always sets the flag to true and returns true, whatever the argument.
     */
    public static boolean markBound(NetworkBinder binder, boolean bound) {
        binder.bound = true;
        return true;
    }

    @SuppressLint("MissingPermission")
    public final void bindNetwork(Context context, final NetworkReadyListener readyListener) {
        synchronized (this) { 
            connectivityManager = obtainConnectivityManager(context);
            try {
                // Below API 24 nothing is requested, so the listener is never called.
                if (Build.VERSION.SDK_INT >= 24) {
                    NetworkRequest request = new NetworkRequest.Builder()
                            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                            .build();
                    // The callback is created once and reused until unbindNetwork clears it, and
                    // it keeps the readyListener of the call that created it, so a later call with
                    // a different listener still notifies the first one.
                    if (networkCallback == null) {
                        networkCallback = new ConnectivityManager.NetworkCallback() {
                            @Override
                            public final void onAvailable(Network network) {
                                getConnectivityManager(NetworkBinder.this).bindProcessToNetwork(network);
                                // The listener fires only on the first availability after a reset;
                                // later onAvailable calls just rebind the process to the new
                                // network.
                                if (readyListener != null && !NetworkBinder.isBound(NetworkBinder.this)) {
                                    readyListener.onNetworkReady();
                                }
                                NetworkBinder.markBound(NetworkBinder.this, true);
                            }

                            @Override
                            public final void onLost(Network network) {
                                // Clearing the process binding sends traffic back to the default
                                // network before the callback is unregistered.
                                NetworkBinder.getConnectivityManager(NetworkBinder.this).bindProcessToNetwork(null);
                                Logger2.d(O0000.O0000(new byte[]{}, 38), O0000.O0000(new byte[]{}, 70));
                                unbindNetwork();
                            }

                            @Override
                            public final void onUnavailable() {
                                NetworkBinder.getConnectivityManager(NetworkBinder.this).bindProcessToNetwork(null);
                                Logger2.d(O0000.O0000(new byte[]{}, 203), O0000.O0000(new byte[]{}, 198));
                                unbindNetwork();
                            }
                        };
                    }
                    // If it is already bound, a repeated call does not request again but releases
                    // the current binding, so a call after that requests a fresh network.
                    if (!bound) {
                        connectivityManager.requestNetwork(request, networkCallback);
                    } else {
                        Logger2.d(ORIM.O0000(new byte[]{}, 14), O0000.O0000(new byte[]{}, 16));
                        unbindNetwork();
                    }
                }
            } catch (Exception exception) {
                // Any exception while building or requesting is reported instead of thrown, and
                // the fields keep whatever was set before it.
                ServiceProvider.reportSdkCaughtException(exception);
            }
        }
    }

    public final void unbindNetwork() {
        synchronized (this) {
            // A null callback means nothing was set up or teardown already ran, so repeated calls
            // do nothing.
            if (networkCallback == null) {
                return;
            }
            try {
                if (Build.VERSION.SDK_INT >= 21 && connectivityManager != null) {
                    connectivityManager.unregisterNetworkCallback(networkCallback);
                }
            } catch (Exception exception) {
                // A failed unregister is only reported, and the rest of the teardown still runs.
                ServiceProvider.reportSdkCaughtException(exception);
            }
            if (Build.VERSION.SDK_INT >= 23) {
                connectivityManager.bindProcessToNetwork(null);
            }
            // Clearing both lets the next bindNetwork create a new callback with its own listener
            // and request again.
            networkCallback = null;
            bound = false;
        }
    }
}
