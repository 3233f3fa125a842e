package com.kwad.sdk.api.push;

import android.content.Context;

import androidx.core.app.NotificationCompat;

// Stand-in for the Kuaishou ad SDK's API KsNotificationCompat: androidx's NotificationCompat builder with
// the decorated custom-view style.
public final class KsNotificationCompat {
    private KsNotificationCompat() {
    }

    public static class Builder extends NotificationCompat.Builder {
        public Builder(Context context, String channelId) {
            super(context, channelId);
        }

        public NotificationCompat.Builder setDecoratedCustomStyle() {
            return setStyle(new NotificationCompat.DecoratedCustomViewStyle());
        }
    }
}
