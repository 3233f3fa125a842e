package app.ads.identifier.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Class which has a {@link Activity} attached, to get result.
 */
public interface ActivityHost {

    /**
     * Provide the Android {@link Activity}.
     * @return the Activity.
     */
    @Nullable
    Activity getActivity();

    /**
     * Start a activity for result.
     */
    void startActivityForResult(
            @NonNull Intent intent, int requestCode);
}
