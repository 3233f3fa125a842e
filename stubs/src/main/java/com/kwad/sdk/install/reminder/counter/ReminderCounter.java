package com.kwad.sdk.install.reminder.counter;

import android.content.SharedPreferences;

import com.kwad.sdk.utils.PrefsHelper;

// Stand-in for the Kuaishou ad SDK's reminder counter: how many install reminders were shown (kept in
// the SDK's preferences).
public final class ReminderCounter {
    private static final String PREFS = "ksadsdk_install_reminder";

    public static int getCount() {
        SharedPreferences sp = PrefsHelper.getSharedPreferences(PREFS);
        return sp == null ? 0 : sp.getInt("count", 0);
    }
}
