package ad.manager;

import android.app.Activity;

/** The activity an ad is shown in. */
public class AdHost {
    private final Activity activity;

    public AdHost(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }
}
