package ad.manager;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Where an ad is shown: an activity, and the place its view goes. The agents hand the ad's view to
 * {@link #onAdViewReady} under several names; by default it goes on top of the activity's content.
 */
public class AdHost {
    private final Activity activity;

    public AdHost(Activity activity) {
        this.activity = activity;
    }

    public AdHost() {
        this(null);
    }

    public Activity getActivity() {
        return activity;
    }

    /** Puts the ad's view (of the given template) in place. */
    public void onAdViewReady(View adView, String template) {
        Activity host = getActivity();
        if (host == null) return;
        if (adView.getParent() instanceof ViewGroup) ((ViewGroup) adView.getParent()).removeView(adView);
        ViewGroup content = host.findViewById(android.R.id.content);
        content.addView(adView, new FrameLayout.LayoutParams(-1, -1));
    }

    public void attachView(View adView, String template) { onAdViewReady(adView, template); }

    public void attachToContainer(View adView, String template) { onAdViewReady(adView, template); }

    public void attachLayout(View adView, String template) { onAdViewReady(adView, template); }

    public void addAdView(View adView, String template) { onAdViewReady(adView, template); }

    public void attachAd(View adView, String template) { onAdViewReady(adView, template); }
}
