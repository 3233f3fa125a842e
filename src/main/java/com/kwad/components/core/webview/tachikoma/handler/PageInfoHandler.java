/*
 * Turns a page message into a MuteState for a registered listener: handle parses the string as
 * JSON and calls onPageInfo only when parsing succeeds. The listener is held from setListener
 * until onDestroy clears it, and messages that arrive while it is null are ignored.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.model.MuteState;
import com.kwad.sdk.core.webview.handler.HandlerCallback;
import com.kwad.sdk.core.webview.handler.WebHandler;

import com.zc.dc.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public final class PageInfoHandler implements WebHandler {
    private PageInfoListener listener;

    public final void setListener(PageInfoListener pageInfoListener) {
        this.listener = pageInfoListener;
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 60);
    }

    @Override
    public final void onDestroy() {
        this.listener = null;
    }

    @Override
    public final void handle(String str, @NonNull HandlerCallback callback) {
        MuteState muteState;
        if (this.listener != null) {
            // When the string is not valid JSON, the JSONException skips onPageInfo. The listener
            // receives nothing for that message rather than a default MuteState.
            muteState = new MuteState();
            try {
                muteState.parseJson(new JSONObject(str));
                this.listener.onPageInfo(muteState);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public static interface PageInfoListener {
        void onPageInfo(MuteState muteState);
    }
}
