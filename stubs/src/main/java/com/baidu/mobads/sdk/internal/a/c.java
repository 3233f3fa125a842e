package com.baidu.mobads.sdk.internal.a;

import com.baidu.mobads.sdk.api.IAdInterListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Baidu SDK's bridge to a remote ad component (not served): the host's calls go to the remote object
 * by method name; the remote's own events come back to the host's handler through d. Its type is the last method
 * called, its data what was handed with it; the bridge reports no error codes.
 */
public final class c implements a {
    private final IAdInterListener delegator;
    private final a handler;
    private final Map<String, Object> data = new HashMap<>();
    private String type;
    private Object target;

    private c(IAdInterListener delegator, a handler) {
        this.delegator = delegator;
        this.handler = handler;
    }

    public static c a(IAdInterListener delegator, a handler) {
        c bridge = new c(delegator, handler);
        delegator.addEventListener(new d(bridge, handler));
        return bridge;
    }

    public Object a(String method, Object... args) {
        type = method;
        data.put(method, args);
        return delegator.onCall(method, args);
    }

    @Override
    public Object handleEvent(String code, String methodName, Object[] args) {
        return handler.handleEvent(code, methodName, args);
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public Map<String, Object> getData() {
        return data;
    }

    @Override
    public int getCode() {
        return 0;
    }

    @Override
    public String getMessage() {
        return null;
    }

    @Override
    public Object getTarget() {
        return target;
    }

    @Override
    public void setTarget(Object target) {
        this.target = target;
    }

    @Override
    public IAdInterListener getDelegator() {
        return delegator;
    }
}
