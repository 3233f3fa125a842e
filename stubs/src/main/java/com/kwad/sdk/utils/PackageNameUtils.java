package com.kwad.sdk.utils;

import android.content.Context;

import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ConfigService2;

import java.util.ArrayList;
import java.util.List;

// Stand-in for the Kuaishou ad SDK's PackageNameUtils: the packages the server config asks about.
public final class PackageNameUtils {
    public static List<String> getWhitelist(Context context) {
        ConfigService2 config = ServiceProvider.get(ConfigService2.class);
        List<String> names = config == null ? null : config.getPackageNames();
        return names == null ? new ArrayList<String>() : new ArrayList<>(names);
    }
}
