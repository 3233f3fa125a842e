/*
 * Links page visibility with JS. notifyVisibility sends a visibility state through the base class.
 * Each JS call, after the base handling, notifies the StateListener and passes it this handler.
 * onDestroy runs the base cleanup first and then drops the listener.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.response.base.ResponseModel;
import com.kwad.sdk.core.webview.handler.HandlerCallback;
import com.ksad.json.annotation.KsJson;

import com.zc.dc.StringDecoder;

public final class VisibilityHandler extends BaseHandler {
    private StateListener listener;

    public interface StateListener {
        void onStateChanged(VisibilityHandler visibilityHandler);
    }

    @KsJson
    public static class VisibilityParams extends ResponseModel {
        public int state;
    }

    /**
     * A later call replaces the listener, and passing null stops notifications.
     */
    public final void setListener(StateListener stateListener) {
        this.listener = stateListener;
    }

    public final void notifyVisibility(boolean visible) {
        // 1 = visible, 2 = hidden
        int state = visible ? 1 : 2;
        VisibilityParams visibilityParams = new VisibilityParams();
        visibilityParams.state = state;
        send(visibilityParams);
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 123);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.listener = null;
    }

    @Override
    public final void handleJsCall(String str, @NonNull HandlerCallback callback) {
        super.handleJsCall(str, callback);
        // Read into a local so that the null check and the call use the same reference.
        StateListener stateListener = this.listener;
        if (stateListener != null) {
            stateListener.onStateChanged(this);
        }
    }
}
