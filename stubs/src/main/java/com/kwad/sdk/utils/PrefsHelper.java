package com.kwad.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.kwad.sdk.service.ServiceProvider;

// Stand-in for the Kuaishou ad SDK's PrefsHelper: the SDK's named SharedPreferences.
public final class PrefsHelper {
    public static SharedPreferences getSharedPreferences(String name) {
        Context context = ServiceProvider.getContext();
        return context == null ? null : context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
