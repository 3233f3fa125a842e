package com.kwad.sdk.core.imageloader.core.listener;

import android.view.View;

import com.kwad.sdk.core.imageloader.core.assist.FailReason;
import com.kwad.sdk.core.imageloader.core.decode.DecodedResult;

import java.io.InputStream;

// Stand-in for the Kuaishou ad SDK's ImageLoadingListener: the stages of loading an image.
public interface ImageLoadingListener {
    void onLoadingStarted(String imageUri, View view);

    boolean onDecode(String imageUri, InputStream imageStream, DecodedResult result);

    void onLoadingComplete(String imageUri, View view, DecodedResult result);

    void onLoadingFailed(String imageUri, View view, FailReason failReason);

    void onLoadingCancelled(String imageUri, View view);
}
