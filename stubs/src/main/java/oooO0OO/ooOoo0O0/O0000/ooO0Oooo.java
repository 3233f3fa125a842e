package oooO0OO.ooOoo0O0.O0000;

import java.util.List;

/**
 * The permission library's result callback (XXPermissions-style, not served) under its obfuscated names:
 * {@link #onGranted} gets the granted permissions and whether all were, {@link #onDenied} the denied ones and whether
 * the user asked never to be asked again.
 */
public interface ooO0Oooo {
    void onGranted(List<String> permissions, boolean allGranted);

    void onDenied(List<String> permissions, boolean doNotAskAgain);
}
