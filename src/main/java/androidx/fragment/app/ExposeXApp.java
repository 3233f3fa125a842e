/*
 * Removes the fragment manager's saved state from an outState bundle. It clears it both at the top
 * level and inside the saved-state registry's nested bundle, so a restore finds fragment state in
 * neither place.
 */
package androidx.fragment.app;

import android.os.Bundle;

/**
 * Sits in androidx.fragment.app to reach FragmentManager's saved-state key: drops the fragments' state from an
 * activity's outState, so that its fragments are made anew instead of being restored.
 */
public final class ExposeXApp {
    /**
     * The key under which the saved-state registry nests its components; fragment state can sit in
     * that nested bundle, so it is cleared there too.
     */
    private static final String SAVED_COMPONENTS_KEY = "androidx.lifecycle.BundlableSavedStateRegistry.key";

    private ExposeXApp() {
    }

    public static void removeSaveInstance(Bundle outState) {
        // A null outState is ignored.
        if (outState == null) return;
        outState.remove(FragmentManager.SAVED_STATE_TAG);
        Bundle components = outState.getBundle(SAVED_COMPONENTS_KEY);
        if (components != null) components.remove(FragmentManager.SAVED_STATE_TAG);
    }
}
