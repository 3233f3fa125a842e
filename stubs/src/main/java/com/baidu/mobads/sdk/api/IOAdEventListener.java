package com.baidu.mobads.sdk.api;

/** Stand-in for the Baidu SDK's event listener (not served). */
public interface IOAdEventListener {
    void run(IOAdEvent event);
}
