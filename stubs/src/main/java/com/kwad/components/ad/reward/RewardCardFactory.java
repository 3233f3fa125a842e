package com.kwad.components.ad.reward;

import android.app.Activity;
import android.app.AlertDialog;

// Stand-in for the Kuaishou ad SDK's reward cards: the card that asks whether to leave before the reward,
// shown as a plain dialog with the card's title; the callback hears what the user chose.
public final class RewardCardFactory {
    private RewardCardFactory() {
    }

    public static RewardCardInfo createCard(AdRewardCallerContext context, String title) {
        return new RewardCardInfo(title, title == null ? 0 : 1);
    }

    static void show(AdRewardCallerContext context, RewardCardInfo info, CardCallback callback) {
        Activity activity = context.getActivity();
        if (activity == null || activity.isFinishing()) {
            callback.onFail();
            return;
        }
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setMessage(info.title)
                .setPositiveButton(android.R.string.ok, (d, which) -> callback.onResult(true))
                .setNegativeButton(android.R.string.cancel, (d, which) -> callback.onResult(false))
                .setOnCancelListener(d -> callback.onCancel())
                .create();
        dialog.setOnShowListener(d -> callback.onShow());
        dialog.setOnDismissListener(d -> callback.onClose());
        dialog.show();
    }

    /** What a card shows: its title and style (0 the end card, 1 a reminder). */
    public static final class RewardCardInfo {
        private final String title;
        private final int style;

        RewardCardInfo(String title, int style) {
            this.title = title;
            this.style = style;
        }

        public int getStyle() {
            return style;
        }
    }

    /** Told what happens to a card. */
    public static class CardCallback {
        public void onShow() {
        }

        public void onResult(boolean confirmed) {
        }

        public void onFail() {
        }

        public void onCancel() {
        }

        public void onClose() {
        }

        public void onPositionChanged(int top, int right) {
        }
    }
}
