// Stand-in for the Pangle (CSJ) ad SDK's "not interested" dialog, not rebuilt: showing it tells the callback it showed;
// the user's choice (onSelected) comes only from the SDK's own dialog, which is not there.
package com.bytedance.sdk.openadsdk;

public class TTAdDislike {
    public interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }

    private DislikeInteractionCallback callback;

    public void setDislikeInteractionCallback(DislikeInteractionCallback callback) {
        this.callback = callback;
    }

    public void showDislikeDialog() {
        if (callback != null) {
            callback.onShow();
        }
    }
}
