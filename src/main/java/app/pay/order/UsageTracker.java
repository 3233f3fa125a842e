/*
 * Tracks a running usage count for a payment flow and decides when to stop or warn the user with a
 * dialog or toast. A count is loaded from shared preferences by loadPrefs, increased by
 * recordEvent and addCount, and checked by the shouldWarn methods and tryTrigger against fixed
 * thresholds. When AdPolicyHolder.usageStore is present, its usage value overwrites the in-memory
 * count. resetIfMonthChanged zeroes the count when the month differs from a stored timestamp. UI
 * work is always posted to the main thread through MainThread2.
 */
package app.pay.order;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.ads.sdk.ActivityHolder;
import app.asset.loader.AdSizeHelper;
import app.asset.loader.AppLog2;
import app.asset.loader.KvStore;
import app.asset.loader.MainThread2;
import app.asset.policy.AdPolicyHolder;
import app.asset.policy.store.UsageStore;
import app.links.config.WeatherCardManager;
import com.zc.dc.StringDecoder;

import com.pineapple.weather.R;
import com.evvalix.ui.RemoteConfig;
import com.zc.dc.ORIM;

import java.text.DecimalFormat;
import java.util.Calendar;

public class UsageTracker {
    /**
     * Null until loadPrefs runs, so an instance built with the no-argument constructor must call
     * loadPrefs before any other method that reads preferences.
     */
    private SharedPreferences prefs = null;
    /**
     * -1 means not yet read; tryTrigger parses it once from KvStore and caches it for the life of
     * the instance.
     */
    private int level = -1;
    private int count = 0;

    public UsageTracker() {
    }

    public UsageTracker(String prefsName) {
        loadPrefs(prefsName);
    }

    /**
     * Posts to the UI thread because callers may be on any thread; the dialog closes from its
     * button or the back key, but not from a touch outside it.
     */
    private void showDialog(final String content) {
        MainThread2.runOnUiThread(new Runnable() {
            public void run() {
                final Dialog dialog = new Dialog(ActivityHolder.getInstance().getContext(), R.style.u6d);
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(false);
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setBackgroundDrawable(null);
                    WindowManager.LayoutParams lp = window.getAttributes();
                    if (lp != null) {
                        // -2 is WRAP_CONTENT and 17 is Gravity.CENTER, so the window sizes to its
                        // content and sits centred.
                        lp.height = -2;
                        lp.width = -2;
                        lp.gravity = 17;
                    }
                    window.setAttributes(lp);
                }
                LinearLayout layout = (LinearLayout) LayoutInflater.from(ActivityHolder.getInstance().getContext()).inflate(R.layout.loa, null);
                TextView tvContent = (TextView) layout.findViewById(R.id.dcn);
                TextView button = (TextView) layout.findViewById(R.id.sur);
                int screenWidth = AdSizeHelper.getInstance(ActivityHolder.getInstance().getContext()).getScreenWidth();
                // The content is four fifths of the screen width, e.g. 1080 px gives 864 px.
                dialog.setContentView(layout, new LinearLayout.LayoutParams((screenWidth * 4) / 5, -2));
                button.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        dialog.cancel();
                    }
                });
                tvContent.setText(content);
                dialog.show();
            }
        });
    }

    public void resetIfMonthChanged() {
        Calendar today = Calendar.getInstance();
        long now = System.currentTimeMillis();
        today.setTimeInMillis(now);
        int currentMonth = today.get(2);
        // The stored timestamp defaults to now, so with nothing stored the months match and
        // nothing is reset.
        today.setTimeInMillis(this.prefs.getLong(ORIM.decrypt(new byte[]{}, 255), now));
        // Field 2 is Calendar.MONTH and the year is not compared, so the same month in another
        // year does not reset.
        if (currentMonth != today.get(2)) {
            this.prefs.edit().putInt(ORIM.decrypt(new byte[]{}, 112), 0).apply();
            this.count = 0;
        }
    }

    public void showToast(final String toast) {
        MainThread2.runOnUiThread(new Runnable() {
            public void run() {
                Toast.makeText(ActivityHolder.getInstance().getContext(), toast, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void loadPrefs(String prefsName) {
        this.prefs = PayManager2.getPayManager().getApplication().getApplicationContext().getSharedPreferences(prefsName, 0);
        // Reads the saved count before the month check, so a stale month still ends with count set
        // to 0.
        this.count = this.prefs.getInt(StringDecoder.decode(new byte[]{}, 199), 0);
        resetIfMonthChanged();
    }

    public int getCount() {
        return this.count;
    }

    /**
     * Only events whose error code is 0 are counted; the month check runs first so a new month
     * starts from zero before adding.
     */
    public void recordEvent(PayParams payParams) {
        resetIfMonthChanged();
        if (payParams.getErrorCode() == 0) {
            addCount(payParams.getRetryCount());
            this.prefs.edit().putLong(StringDecoder.decode(new byte[]{}, 218), System.currentTimeMillis()).apply();
            // Any failure in the store is swallowed so recording still completes; on success the
            // store's total replaces the local count.
            try {
                UsageStore store = AdPolicyHolder.usageStore;
                if (store != null) {
                    store.addUsage(payParams.getRetryCount());
                    this.count = AdPolicyHolder.usageStore.getUsage();
                }
            } catch (Throwable e) {
            }
        }
    }

    public void addCount(int intervalCount) {
        this.count += intervalCount;
        this.prefs.edit().putInt(StringDecoder.decode(new byte[]{}, 83), getCount() + intervalCount).apply();
        // The second key is increased from its own stored value, read through getStoredDaily.
        this.prefs.edit().putInt(ORIM.decrypt(new byte[]{}, 19), getStoredDaily() + intervalCount).apply();
    }

    public boolean shouldWarnDaily() {
        String isHide = RemoteConfig.getValue(ORIM.decrypt(new byte[]{}, 186));
        if (isHide == null || !isHide.equals(ORIM.decrypt(new byte[]{}, 161))) {
            // Compares the value returned by getStoredTotal, not the in-memory count, against
            // 6000.
            boolean warn = getStoredTotal() > 6000;
            if (warn) {
                showDialog(ORIM.decrypt(new byte[]{}, 137));
            }
            return warn;
        }
        return false;
    }

    public boolean shouldWarnTotal() {
        String isHide = RemoteConfig.getValue(ORIM.decrypt(new byte[]{}, 86));
        if (isHide == null || !isHide.equals(ORIM.decrypt(new byte[]{}, 139))) {
            // Uses the in-memory count, which may have been replaced by the usage store's value.
            boolean warn = getCount() > 15000;
            if (warn) {
                showDialog(StringDecoder.decode(new byte[]{}, 143));
            }
            return warn;
        }
        return false;
    }

    public boolean isRecentlyTriggered() {
        long now = System.currentTimeMillis();
        long lastFailureTime = this.prefs.getLong(StringDecoder.decode(new byte[]{}, 31), 0);
        // Only a strictly positive elapsed time under 15000 ms counts, so a timestamp in the
        // future or an unset value of 0 never triggers the toast.
        boolean recentlyTriggered = lastFailureTime > 0 && now - lastFailureTime > 0 && now - lastFailureTime < 15000;
        if (recentlyTriggered) {
            showToast(ORIM.decrypt(new byte[]{}, 122));
        }
        return recentlyTriggered;
    }

    public boolean tryTrigger(int intervalCount) {
        String isHide = RemoteConfig.getValue(ORIM.decrypt(new byte[]{}, 204));
        // Returns false without any check when the remote value is missing or matches and the
        // weather card manager reports no tag.
        if ((isHide == null || isHide.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 164))) && !WeatherCardManager.getInstance().shouldShowTag()) {
            return false;
        }
        int left = 0;
        try {
            UsageStore store = AdPolicyHolder.usageStore;
            if (store != null) {
                this.count = store.getUsage();
            }
        } catch (Throwable th) {
        }
        if (this.level == -1) {
            String levelKey;
            String levelDefault;
            // The key and default used to read the level depend on whether another KvStore entry
            // is empty; a non-numeric stored value makes parseInt throw.
            if (TextUtils.isEmpty(KvStore.getString7(ORIM.decrypt(new byte[]{}, 15), ""))) {
                levelKey = ORIM.decrypt(new byte[]{}, 150);
                levelDefault = ORIM.decrypt(new byte[]{}, 40);
            } else {
                levelKey = StringDecoder.decode(new byte[]{}, 213);
                levelDefault = ORIM.decrypt(new byte[]{}, 220);
            }
            this.level = Integer.parseInt(KvStore.getString7(levelKey, levelDefault));
        }
        AppLog2.debugMessage(ORIM.decrypt(new byte[]{}, 84), StringDecoder.decode(new byte[]{}, 50) + this.count + StringDecoder.decode(new byte[]{}, 189) + this.level + ORIM.decrypt(new byte[]{}, 189) + (this.count + intervalCount));
        String text;
        // Levels below 8 always show a dialog and return true, whatever the amounts.
        if (this.level < 0) {
            text = ORIM.decrypt(new byte[]{}, 204);
        } else if (this.level < 8) {
            text = ORIM.decrypt(new byte[]{}, 18);
        } else {
            int i;
            if (this.level < 16) {
                // For levels 8 to 15 the limits are 5000 per call and 20000 in total; e.g. count
                // 19000 plus 2000 exceeds 20000, so the dialog is shown.
                if (intervalCount <= 5000 && this.count + intervalCount <= 20000) {
                    return false;
                }
                // The remaining amount is clamped at 0 and divided by 100 for display; in the
                // example above left is 1000, formatted from 10.0.
                i = 20000 - this.count;
                if (i >= 0) {
                    left = i;
                }
                text = ORIM.decrypt(new byte[]{}, 6) + new DecimalFormat(ORIM.decrypt(new byte[]{}, 139)).format(((float) left) / 100.0f) + ORIM.decrypt(new byte[]{}, 132);
            } else {
                // Levels 18 and above never block; levels 16 and 17 allow up to 10000 per call and
                // 40000 in total.
                if (this.level >= 18 || intervalCount <= 10000 && this.count + intervalCount <= 40000) {
                    return false;
                }
                i = 40000 - this.count;
                if (i >= 0) {
                    left = i;
                }
                text = ORIM.decrypt(new byte[]{}, 48) + new DecimalFormat(StringDecoder.decode(new byte[]{}, 44)).format(((float) left) / 100.0f) + StringDecoder.decode(new byte[]{}, 204);
            }
        }
        showDialog(text);
        return true;
    }

    /**
     * Reads the value stored under its own key with 0 as the default; shouldWarnDaily relies on
     * this value.
     */
    public int getStoredTotal() {
        return this.prefs.getInt(StringDecoder.decode(new byte[]{}, 216), 0);
    }

    /**
     * Returns 0 before anything has been stored; addCount adds to this value.
     */
    public int getStoredDaily() {
        return this.prefs.getInt(StringDecoder.decode(new byte[]{}, 14), 0);
    }
}
