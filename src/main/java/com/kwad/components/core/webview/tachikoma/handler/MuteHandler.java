/*
 * Carries mute state between native code and JS. A JS call is answered with a MuteState built from
 * the MuteProvider, and sendPlayerInfo pushes a MuteState through the base class's send.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.model.MuteState;
import com.kwad.sdk.core.webview.handler.HandlerCallback;
import com.zc.dc.ORIM;

public final class MuteHandler extends BaseHandler {
  private MuteProvider muteListener;

  public interface MuteProvider {
    boolean isMuted();
  }

  public final void setMuteListener(MuteProvider muteProvider) {
    this.muteListener = muteProvider;
  }

  public final void sendPlayerInfo(MuteState muteState) {
    super.send(muteState);
  }

  @Override
  @NonNull
  public final String getKey() {
    return ORIM.decrypt(new byte[]{}, 72);
  }

  @Override
  public final void handleJsCall(String str, @NonNull HandlerCallback callback) {
    super.handleJsCall(str, callback);
    // Without a provider the call gets no MuteState reply, only whatever the base handler does.
    if (this.muteListener != null) {
      MuteState muteState = new MuteState();
      muteState.muted = this.muteListener.isMuted();
      callback.onSuccess(muteState);
    }
  }
}
