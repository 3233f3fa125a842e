package com.kwad.sdk.utils;

import android.content.Context;
import android.os.Build;

import com.kwad.sdk.core.oaid.OaidManager;
import com.kwad.sdk.service.ServiceProvider;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

// Stand-in for the Kuaishou ad SDK's DeviceIdUtils: called members only. The device id is the Android id; the OAID comes from the SDK's OaidManager.
public final class DeviceIdUtils {
    public static String getDeviceId() {
        String androidId = SystemInfoUtils.getAndroidId();
        return androidId;
    }

    public static String getOaid() {
        Context context = ServiceProvider.getContext();
        return context == null ? OaidManager.getStoredOaid() : OaidManager.getOaid(context);
    }

    /** The first IPv4 address that is not the loopback, or "". */
    public static String getIpAddress(Context context) {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    public static String getRomVersion(Context context) {
        return Build.DISPLAY;
    }

    public static String getCpuInfo(Context context) {
        return Build.HARDWARE + "," + String.join(",", Build.SUPPORTED_ABIS);
    }
}
