package app.check.provider;

import android.content.Context;

public interface PermissionGate {
    boolean isGranted(Context context);

    boolean isGrantedWithFallback(Context context, boolean fallback);
}
