package com.qq.e.comm.util;

/** Stand-in for GDT's error-code formatter (not served). */
public final class AdErrorConvertor {
    private AdErrorConvertor() {
    }

    public static AdError formatErrorCode(int code) {
        return new AdError(code, "error " + code);
    }
}
