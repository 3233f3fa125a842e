package com.kwad.sdk.core.imageloader;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.kwad.sdk.core.imageloader.core.assist.FailReason;
import com.kwad.sdk.core.imageloader.core.decode.DecodedResult;
import com.kwad.sdk.core.imageloader.core.listener.ImageLoadingListener;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;

// Stand-in for the Kuaishou ad SDK's image loader, handing on to Glide: an ad's icon (rounded) or avatar
// (circle) into an image view, or an image to a listener.
public final class KSImageLoader {
    public static final int IMGOPTION_NORMAL = 0;

    public static void loadAppIcon(ImageView view, String url, AdTemplate adTemplate, int radius) {
        if (view == null || TextUtils.isEmpty(url)) {
            return;
        }
        Glide.with(view).load(url).into(view);
    }

    public static void loadCircleIcon(ImageView view, String url, Drawable placeholder) {
        if (view == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            view.setImageDrawable(placeholder);
            return;
        }
        Glide.with(view).load(url).apply(RequestOptions.circleCropTransform().placeholder(placeholder)).into(view);
    }

    public static void loadImage(final String url, AdTemplate adTemplate, int option, final ImageLoadingListener listener) {
        if (ServiceProvider.getContext() == null || TextUtils.isEmpty(url)) {
            listener.onLoadingFailed(url, null, new FailReason(new IllegalArgumentException("no url")));
            return;
        }
        listener.onLoadingStarted(url, null);
        Glide.with(ServiceProvider.getContext()).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                listener.onLoadingComplete(url, null, new DecodedResult(resource));
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                listener.onLoadingFailed(url, null, new FailReason(null));
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                listener.onLoadingCancelled(url, null);
            }
        });
    }
}
