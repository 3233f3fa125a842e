package app.asset.loader;

import com.zc.dc.ORIM;

import java.util.Calendar;

import app.sdk.base.common.singleton.SingletonBase;
import com.zc.dc.StringDecoder;

/**
 * Usage Tracker
 */
public class UsageTracker extends SingletonBase {

    public static UsageTracker getInstance() {
        return (UsageTracker) SingletonBase.getInstance(UsageTracker.class);
    }

    public int getDayOffset() {
        return this.daysSinceInstall(8);
    }

    private long installTime;
    private long lastOpenTime;
    private long previousOpenTime;

    private static final int ONE_HOUR_MS = 1 * 60 * 60 * 1000;
    private static final int ONE_DAY_MS = 24 * ONE_HOUR_MS;

    private static final String KEY_INSTALL_TIME = StringDecoder.decode(new byte[]{}, 116);
    private static final String KEY_ACTIVE_TIME = StringDecoder.decode(new byte[]{}, 128);

    public void init() {
        long now = System.currentTimeMillis();

        installTime = KvStore.getLong(StringDecoder.decode(new byte[]{}, 52), 0L);
        if (0 == installTime) {
            KvStore.putLong(StringDecoder.decode(new byte[]{}, 250), now);
            installTime = now;
        }

        previousOpenTime = KvStore.getLong(StringDecoder.decode(new byte[]{}, 133), 0L);
        if (0 == previousOpenTime) {
            previousOpenTime = now;
        }

        KvStore.putLong(ORIM.decrypt(new byte[]{}, 174), now);
        lastOpenTime = now;
    }

    public int daysSinceInstall(int timezoneHours) {
        long now = System.currentTimeMillis();

        if (now > installTime) {
            long zoneOffset = timezoneHours * ONE_HOUR_MS;

            return (int) ((now + zoneOffset) / ONE_DAY_MS - (installTime + zoneOffset) / ONE_DAY_MS);
        }

        return 0;
    }

    public int secondsSinceInstall() {
        long now = System.currentTimeMillis();

        if (now > installTime) {
            return (int) ((now - installTime) / 1000);
        }

        return 0;
    }

    public long millisSinceInstall() {
        long now = System.currentTimeMillis();

        if (now > installTime) {
            return now - installTime;
        }

        return 0;
    }

    public boolean isSameDay(long date1, long date2) {
        if (date1 == date2) {
            return true;
        }

        Calendar cal1 = Calendar.getInstance();
        Calendar cal2 = Calendar.getInstance();

        cal1.setTimeInMillis(date1);
        cal2.setTimeInMillis(date2);

        boolean sameYear = cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR);
        boolean sameDayOfYear = cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR);

        return sameYear && sameDayOfYear;
    }

    public int secondsSinceLastOpen() {
        long now = System.currentTimeMillis();

        if (now > lastOpenTime) {
            return (int) ((now - lastOpenTime) / 1000);
        }

        return 0;
    }

    public boolean hasOpenedADayAfterInstall() {
        return lastOpenTime - installTime >= ONE_DAY_MS;
    }

    public boolean isOpenedOnInstallDay() {
        return isSameDay(installTime, lastOpenTime);
    }

    public boolean isNewOpenDay() {
        return ! isSameDay(lastOpenTime, previousOpenTime);
    }

    public int daysSinceInstallNow() {
        long now = System.currentTimeMillis();
        long diff = now - installTime;

        return diff > 0 ? (int) (diff / ONE_DAY_MS) : 0;
    }
}
