package com.kwad.sdk.core.videocache.proxy;

import android.content.Context;

import com.kwad.sdk.core.videocache.VideoCacheProxy;

// Stand-in for the Kuaishou ad SDK's VideoProxyFactory: the video cache proxy (one kind, whatever the mode).
public final class VideoProxyFactory {
    private static final VideoCacheProxy PROXY = new VideoCacheProxy();

    public static VideoCacheProxy create(Context context, int type, int mode) {
        return PROXY;
    }

    public static VideoCacheProxy createDefault(Context context) {
        return PROXY;
    }
}
