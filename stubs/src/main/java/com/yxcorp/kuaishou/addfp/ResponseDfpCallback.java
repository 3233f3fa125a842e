package com.yxcorp.kuaishou.addfp;

// Stand-in for the device-fingerprint library's callback: the egid and fingerprint, or the error.
public interface ResponseDfpCallback {
    void onSuccess(String egid, String dfp);

    void onFailed(int code, String msg);
}
