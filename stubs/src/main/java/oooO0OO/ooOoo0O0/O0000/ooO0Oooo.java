package oooO0OO.ooOoo0O0.O0000;

import java.util.List;

/**
 * The permission library's result callback (XXPermissions-style, not served) under its obfuscated names:
 * {@link #O0000} gets the granted permissions and whether all were, {@link #o0O0OOO} the denied ones and whether
 * the user asked never to be asked again.
 */
public interface ooO0Oooo {
    void O0000(List<String> permissions, boolean allGranted);

    void o0O0OOO(List<String> permissions, boolean doNotAskAgain);
}
