package com.baidu.mobads.sdk.api;

/**
 * Stand-in for the Baidu SDK's remote ad object (not served): the host's calls reach it by method name, and it
 * sends its own events to the listeners it is given.
 */
public interface IAdInterListener {
    Object onCall(String method, Object... args);

    void addEventListener(IOAdEventListener listener);
}
