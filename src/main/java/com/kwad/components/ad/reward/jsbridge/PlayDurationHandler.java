/*
 * Extends the web-view action handler for reward pages: it stamps log params with the player's
 * current position and intercepts one risk case before the default handling runs. Actions that
 * handleAction does not claim go to the superclass. The page is held weakly, and startDuration is
 * the fallback timestamp once the page is gone.
 */
package com.kwad.components.ad.reward.jsbridge;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.AdRewardCallerContext;
import com.kwad.components.ad.reward.layout.RewardLogHelper;
import com.kwad.components.core.webview.jshandler.JsWebViewHandler;
import com.kwad.sdk.core.adlog.builder.AdLogParamsBuilder;
import com.kwad.sdk.core.config.ConfigManager2;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.WebCardContext;
import com.kwad.sdk.utils.IoUtils;
import com.kwad.sdk.utils.TaskRunnable;

import java.lang.ref.WeakReference;

import com.zc.dc.O0000;

import org.json.JSONObject;

public final class PlayDurationHandler extends JsWebViewHandler {

    /**
     * Used as the log timestamp only when the page is gone and this value is positive, so 0 or a
     * negative value means no timestamp is set.
     */
    private long startDuration = -1;
    private String sourceId;
    private WeakReference<AdRewardCallerContext> pageRef;

    public PlayDurationHandler(AdRewardCallerContext callerContext,
                               String sourceId, long startDuration, WebCardContext webCardContext) {
        super(webCardContext);
        this.sourceId = sourceId;
        this.startDuration = startDuration;
        // A null caller context leaves pageRef null, and every later use checks for that.
        if (callerContext != null) {
            pageRef = new WeakReference<>(callerContext);
        }
    }

    /**
     * Returns false for invalid JSON or a missing field, since optInt yields 0 in those cases.
     */
    private static boolean isRiskCode(String tKwadSdkData) {
        try {
            JSONObject jsonObject = new JSONObject(tKwadSdkData);
            int code = jsonObject.optInt(O0000.O0000(new byte[]{}, 247));
            return code == 18;
        } catch (Exception ignored) {
        }
        return false;
    }

    public static String getSourceId(PlayDurationHandler handler) {
        return handler.sourceId;
    }

    @Override
    public final void onLogReport(boolean success, AdTemplate adTemplate, @Nullable JSONObject result, @Nullable AdLogParamsBuilder extra) {
        // The result JSON is not passed on; only the success flag, template and extra params are
        // reported.
        RewardLogHelper.report(success, adTemplate, null, extra);
    }

    @Override
    public final void handleWebAction(@NonNull JsWebViewHandler.WebAction action) {
        if (!handleAction(action)) {
            super.handleWebAction(action);
        }
    }

    @Override
    public final void fillLogParams(AdLogParamsBuilder paramsBuilder) {
        super.fillLogParams(paramsBuilder);
        if (pageRef != null && pageRef.get() != null) {
            paramsBuilder.setTimestamp(pageRef.get().player.getPlayDuration());
        } else if (startDuration > 0) {
            paramsBuilder.setTimestamp(startDuration);
        }
    }


    // 动作类型140且返回码为18时，延迟交由页面处理，不再走默认逻辑
    private boolean handleAction(JsWebViewHandler.WebAction action) {
        // All three conditions must hold; otherwise, returning false lets handleWebAction fall
        // back to the superclass.
        if ((action.getActionType() != 140) || !ConfigManager2.isRiskInterceptEnabled() || !isRiskCode(action.getPayload())) {
            return false;
        }
        if (pageRef != null && pageRef.get() != null) {
            final AdRewardCallerContext callerContext = pageRef.get();
            // The task runs on the UI thread 1500 ms later and captures the page strongly here, so
            // it still fires even if the weak reference would otherwise have been cleared in the
            // meantime.
            IoUtils.runOnUiThreadDelay(new TaskRunnable() {
                @Override
                public final void doTask() {
                    callerContext.onRiskCodeReceived(getSourceId(PlayDurationHandler.this));
                }
            }, 1500L);
            return true;
        }
        return false;
    }
}
