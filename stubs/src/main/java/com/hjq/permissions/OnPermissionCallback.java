package com.hjq.permissions;

import java.util.List;

/**
 * Stands in for XXPermissions' result callback (com.hjq.permissions, not served here):
 * {@link #onGranted} gets the granted permissions and whether all were, {@link #onDenied} the denied ones and whether
 * the user asked never to be asked again.
 */
public interface OnPermissionCallback {
    void onGranted(List<String> permissions, boolean allGranted);

    void onDenied(List<String> permissions, boolean doNotAskAgain);
}
