package app.icon;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/** Stand-in for Glide's generated GlideApp request-manager lookup (GlideApp.with), called under this name; hands on to Glide.with. */
public final class RequestManagers {
    private RequestManagers() {
    }

    public static RequestManager get(Context context) {
        return Glide.with(context);
    }

    public static RequestManager get(View view) {
        return Glide.with(view);
    }
}
