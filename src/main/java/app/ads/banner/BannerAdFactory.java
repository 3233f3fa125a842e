/*
 * Builds a one-row banner from a native ad's title and button text and pins it across the top or
 * bottom of the content view of the activity in front. It then registers the row with the ad, so
 * the whole row is what counts as the ad's click area.
 */
package app.ads.banner;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.ads.sdk.ActivityHolder;
import oooO0OO.oo00Oooo.O0000.nativead.NativeAdInfo;

/**
 * Shows a native ad as a banner along the edge of the screen in front (0: bottom, else top): its title and call to
 * action, registered with the serving SDK as the ad's clickable views.
 */
public final class BannerAdFactory {
    private BannerAdFactory() {
    }

    /**
     * Does nothing when no activity is in front or the ad is null; each call adds a new banner and
     * removes none added before.
     */
    public static void addBannerView(NativeAdInfo ad, int position) {
        Activity activity = ActivityHolder.getInstance().getCurrentActivity();
        if (activity == null || ad == null) {
            return;
        }
        LinearLayout banner = new LinearLayout(activity);
        TextView title = new TextView(activity);
        title.setText(ad.getTitle());
        TextView action = new TextView(activity);
        action.setText(ad.getButtonText());
        // Zero width with weight 1 makes the title take all the space the action text leaves, so
        // the action sits at the right end.
        banner.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        banner.addView(action);
        // Position 0 gives Gravity.BOTTOM; any other value, e.g. 1 or -1, gives Gravity.TOP.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, position == 0 ? Gravity.BOTTOM : Gravity.TOP);
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(banner, params);
        // The banner itself is the only click view, so a tap on the title or on the action both
        // land on it.
        List<View> clickViews = new ArrayList<>();
        clickViews.add(banner);
        ad.registerView(banner, clickViews, params);
    }
}
