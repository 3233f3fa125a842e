/*
 * Bridges reward state between the reward dialog and its JavaScript side. `createRenderer`
 * captures the caller context as the dialog host and builds a `RewardRenderer` from the host's
 * reward context and delay; `dispatchRewardEvent` and `onGetCardData` rely on that captured host.
 * `registerJsHandlers` adds two handlers. One forwards status changes reported from JavaScript to
 * the host. The other, for a single event name, sends the current reward status and subscribes the
 * bridge to `RewardStateManager`.
 */
package com.kwad.components.ad.reward.tachikoma.dialog;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.status.RewardDataJsHandler;
import com.kwad.components.ad.reward.status.RewardStateManager;
import com.kwad.components.ad.reward.status.RewardStatus;
import com.kwad.components.ad.reward.status.RewardStatusCallback;
import com.kwad.components.core.webview.jshandler.JsListenerHandler;
import com.kwad.components.core.webview.jshandler.ListenerRegisterCallback;
import com.kwad.components.core.webview.tachikoma.TKRenderer;
import com.kwad.sdk.components.JsHandlerRegistry;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.webview.WebCardContext;
import com.kwad.sdk.core.webview.data.card.CardDataResponse;
import com.zc.dc.ORIM;

import com.zc.dc.O0000;

public final class RewardDialogPresenter extends com.kwad.components.core.webview.tachikoma.dialog.TKDialogPresenter implements RewardDialogCallback {

    private RewardDialogCallerContext mDialogHost;

    /**
     * Does nothing until `createRenderer` has set the host, so events arriving earlier are
     * dropped.
     */
    public final void dispatchRewardEvent(RewardStatus code) {
        if (mDialogHost != null) {
            mDialogHost.dispatchRewardStatus(code);
        }
    }

    @Override
    public final TKRenderer createRenderer() {
        // The cast throws `ClassCastException` if the caller context is another type;
        // `RewardDialogFragment.createPresenter` supplies the matching type.
        mDialogHost = (RewardDialogCallerContext) mCallerContext;
        return new RewardRenderer(mDialogHost.getRewardContext(), mDialogHost.delayTime, this.getContext());
    }

    @Override
    public final void onGetCardData(@Nullable CardDataResponse cardDataResult) {
        super.onGetCardData(cardDataResult);
        // Both checks are needed because the renderer may not have been created yet, and the
        // reward context may be null.
        if (mDialogHost != null && mDialogHost.getRewardContext() != null) {
            mDialogHost.getRewardContext().mCardHandler.onCardDataLoaded();
        }
    }

    @Override
    public final void registerJsHandlers(JsHandlerRegistry globalDataManager, WebCardContext webCardContext) {
        super.registerJsHandlers(globalDataManager, webCardContext);
        // 向JS暴露获取激励状态和添加激励监听器的api
        globalDataManager.register(new RewardDataJsHandler(new RewardStatusCallback() {
            @Override
            public final void onStatusChanged(RewardStatus code) {
                // Logs the status code and then hands it to the host through
                // `dispatchRewardEvent`.
                Logger2.d(O0000.O0000(new byte[]{}, 240), new StringBuilder(ORIM.O0000(new byte[]{}, 133)).append(code.getCode()).toString());
                dispatchRewardEvent(code);
            }
        }));
        globalDataManager.register(new JsListenerHandler(new ListenerRegisterCallback() {
            @Override
            public final void onRegister(JsListenerHandler jsBridgeContext, String eventName) {
                // Listener registrations for any other event name are ignored, and no state is
                // sent for them.
                if (TextUtils.equals(eventName, O0000.O0000(new byte[]{}, 204))) {
                    // 获取当前激励的状态并传递给JS
                    jsBridgeContext.sendData(RewardStateManager.getInstance().getOrCreateStatus());
                    // jsContext添加到listener监听器列表中,当激励的事件触发时会回调jsBridgeContext的进行相关任务
                    RewardStateManager.getInstance().addListener(jsBridgeContext);
                }
            }
        }));
    }
}
