package com.baidu.mobads.sdk.internal.a;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.IAdInterListener;
import com.zc.dc.ORIM;

import java.util.Map;

import com.zc.dc.StringDecoder;

public class e implements a {
    private c a;

    public void a(IAdInterListener listener) {
        if (listener != null) {
            a = c.a(listener, this);
        }
    }
    public void b(@Nullable Bundle bundle) {
        a.a(ORIM.decrypt(new byte[0], 154), bundle);
    }

    public void c() {
        a.a(StringDecoder.decode(new byte[0], 18));
    }

    public void d() {
        a.a(StringDecoder.decode(new byte[0], 193));
    }

    public void e() {
        a.a(StringDecoder.decode(new byte[0], 128));
    }

    public void f() {
        a.a(StringDecoder.decode(new byte[0], 78));
    }

    public void g() {
        a.a(StringDecoder.decode(new byte[0], 6));
    }

    @Override public Object handleEvent(String code, String methodName, Object[] args) {
        return null;
    }

    @Override public int getCode() {
        return a.getCode();
    }

    @Override public Map<String, Object> getData() {
        return a.getData();
    }

    @Override @NonNull
    public IAdInterListener getDelegator() {
        return a.getDelegator();
    }

    @Override public String getMessage() {
        return a.getMessage();
    }

    @Override public Object getTarget() {
        return a.getTarget();
    }

    @Override public String getType() {
        return a.getType();
    }

    @Override public void setTarget(Object target) {
        a.setTarget(target);
    }
    public void a(Context context) {
        a.a(StringDecoder.decode(new byte[0], 255), context);
    }

    public void b() {
        a.a(StringDecoder.decode(new byte[0], 215));
    }

    public void a(@Nullable Bundle savedInstanceState) {
        a.a(ORIM.decrypt(new byte[0], 222), savedInstanceState);
    }

    @Nullable
    public View a(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        Object result = a.a(StringDecoder.decode(new byte[0], 216), inflater, container, savedInstanceState);
        if (result instanceof View) {
            return (View) result;
        }
        return null;
    }

    public void a() {
        a.a(ORIM.decrypt(new byte[0], 138));
    }
}
