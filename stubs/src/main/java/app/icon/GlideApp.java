/*
 * Lookups answer a plain RequestManager; generated GlideApp answers GlideRequests.
 */
package app.icon;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Stand-in for the GlideApp that Glide's annotation processor generates (the Maven build runs no annotation
 * processor): its request-manager lookup GlideApp.with, handing on to Glide.with.
 */
public final class GlideApp {
    private GlideApp() {
    }

    public static RequestManager with(Context context) {
        return Glide.with(context);
    }

    public static RequestManager with(View view) {
        return Glide.with(view);
    }
}
