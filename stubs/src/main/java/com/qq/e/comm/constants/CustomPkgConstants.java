package com.qq.e.comm.constants;

/** Stand-in for GDT's custom-package constants (not served): no XOR key for the asset plugin. */
public final class CustomPkgConstants {
    private CustomPkgConstants() {
    }

    public static String getAssetPluginXorKey() {
        return "";
    }
}
