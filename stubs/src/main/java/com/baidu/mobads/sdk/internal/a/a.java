package com.baidu.mobads.sdk.internal.a;

import com.baidu.mobads.sdk.api.IAdInterListener;
import com.baidu.mobads.sdk.api.IOAdEvent;

/** Stand-in for the Baidu SDK's host-side end of a remote ad component (not served). */
public interface a extends IOAdEvent {
    Object handleEvent(String code, String methodName, Object[] args);

    int getCode();

    String getMessage();

    Object getTarget();

    void setTarget(Object target);

    IAdInterListener getDelegator();
}
