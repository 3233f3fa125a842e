package com.bytedance.dr.impl;

import android.content.Context;
import android.content.Intent;

import com.bytedance.bdtracker.PackageUtils;
import com.bytedance.bdtracker.ServiceBinder;
import com.bytedance.dr.OaidApi;

/**
 * Stand-in for the AppLog SDK's base of the OAID readers that bind a vendor service: the reader is supported where
 * the vendor package is installed, and its OAID is what the bound service answers (null when none answers).
 */
public abstract class AbstractOaidService<S> implements OaidApi {
    public final String servicePackage;

    public AbstractOaidService(String servicePackage) {
        this.servicePackage = servicePackage;
    }

    public abstract Intent createIntent(Context context);

    public abstract ServiceBinder.Converter<S, String> getConverter();

    @Override
    public boolean support(Context context) {
        return PackageUtils.isPackageInstalled(context, servicePackage);
    }

    @Override
    public OaidApi.OaidInfo getOaid(Context context) {
        OaidApi.OaidInfo info = new OaidApi.OaidInfo();
        info.oaid = new ServiceBinder<>(context, createIntent(context), getConverter()).fetch();
        return info;
    }
}
