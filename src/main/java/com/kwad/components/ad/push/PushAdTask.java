/*
 * Loads and times the push dialog for one ad. The constructor reads the show delay from the ad
 * info, and loadPushAd requests the ad's scene and builds the dialog from the first returned
 * template. When the ad detaches, onAdUpdated posts the task to the main thread after that delay;
 * the manager's schedulePush posts it after 500 ms instead, unless a delayed post is already
 * pending. When run fires, it waits for any open overlay to close, re-checks the manager's gate,
 * and then attaches the show and close listener to the dialog.
 */
package com.kwad.components.ad.push;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.ad.base.dialog.AdDialogListener;
import com.kwad.components.core.internal.api.AdItem;
import com.kwad.components.core.overlay.dialog.OverlayListener;
import com.kwad.components.core.overlay.dialog.OverlayManager;
import com.kwad.components.core.scene.SceneLoader;
import com.kwad.components.core.scene.SceneTemplate;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.PreferenceUtils;
import com.zc.dc.ORIM;

import java.util.List;

import com.zc.dc.StringDecoder;

public final class PushAdTask implements Runnable {
    /**
     * Shared by every task: while it is true, loadPushAd on any task does nothing. It is cleared
     * on a load error, an empty result, an unavailable template, or once a run passes the
     * manager's gate.
     */
    private static volatile boolean loading;
    /**
     * One main-looper handler for all tasks, so hasMessages checks pending posts from every task,
     * not only this one.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final AdTemplate adTemplate;
    private final long delayMs;
    private boolean dialogShown = false;
    @Nullable
    private PushAdDialog pushDialog;

    public PushAdTask(@NonNull AdItem adItem) {
        this.adTemplate = adItem.getAdTemplate();
        this.delayMs = AdInfoHelper.getAdPushShowAfterTimeMs(AdTemplateHelper.getAdInfo(adTemplate));
        StringBuilder sb = new StringBuilder(ORIM.decode(new byte[]{}, 232));
        sb.append(adTemplate.hashCode());
        sb.append(StringDecoder.decode(new byte[]{}, 36));
        sb.append(delayMs);
        Logger2.d(StringDecoder.decode(new byte[]{}, 19), sb.toString());
    }

    @MainThread
    private void showDialogIfAllowed() {
        // The gate is checked again at run time because attached ads or open pages may have
        // changed since the message was posted.
        if (!PushAdManager.getInstance().isPushAllowed()) {
            Logger2.d(ORIM.decode(new byte[]{}, 28), StringDecoder.decode(new byte[]{}, 127));
            return;
        }
        loading = false;
        // dialogShown makes the listener attach at most once per task; nothing happens if the load
        // has not produced a dialog yet.
        if (!this.dialogShown && this.pushDialog != null && this.pushDialog.canShow()) {
            this.dialogShown = true;
            // On show it stores the time and reports; on close it reports and removes this task
            // from the manager.
            this.pushDialog.setDialogListener(new AdDialogListener() {
                @Override
                public final void onShown() {
                    PreferenceUtils.saveLastPushTime(System.currentTimeMillis());
                    PushAdTracker.getInstance().reportShow();
                }

                @Override
                public final void onClosed() {
                    Logger2.d(ORIM.decode(new byte[]{}, 217), StringDecoder.decode(new byte[]{}, 54));
                    PushAdTracker.getInstance().reportClose();
                    PushAdManager.getInstance().removePushTask(PushAdTask.this);
                }
            });
        }
    }

    public final void onAdUpdated(AdItem adItem) {
        AdTemplate itemTemplate = adItem.getAdTemplate();
        // Tasks receive every detached ad, so a different template returns early.
        if (!itemTemplate.equals(this.adTemplate)) {
            Logger2.d(ORIM.decode(new byte[]{}, 232), StringDecoder.decode(new byte[]{}, 252));
            return;
        }
        StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, 138));
        sb.append(this.delayMs);
        sb.append(ORIM.decode(new byte[]{}, 253));
        sb.append(itemTemplate.hashCode());
        Logger2.d(ORIM.decode(new byte[]{}, 34), sb.toString());
        if (adItem.supportPushAd()) {
            // Example: a delay of 3000 ms queues run 3 s after the matching ad detaches, under
            // code 1000001.
            sendMessage(1000001, this, this.delayMs);
        }
    }

    public final void loadPushAd() {
        boolean isLoading = loading;
        StringBuilder sb = new StringBuilder(ORIM.decode(new byte[]{}, 140));
        sb.append(isLoading);
        Logger2.w(ORIM.decode(new byte[]{}, 46), sb.toString());
        if (!isLoading) {
            // Without a scene nothing is requested and the shared flag is left unchanged.
            if (adTemplate.mAdScene != null) {
                loading = true;
                SceneLoader.loadSingle(adTemplate.mAdScene, new SceneLoader.LoadListener() {
                    @Override
                    public final void onRequestResult(int code) {
                    }

                    @Override
                    public final void onError(int code, String msg) {
                        StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, 44));
                        sb.append(msg);
                        Logger2.d(StringDecoder.decode(new byte[]{}, 88), sb.toString());
                        loading = false;
                    }

                    @Override
                    public final void onTemplates(@Nullable List<SceneTemplate> list) {
                        StringBuilder sb = new StringBuilder(ORIM.decode(new byte[]{}, 127));
                        sb.append(list);
                        Logger2.d(ORIM.decode(new byte[]{}, 58), sb.toString());
                        if (list == null || list.size() <= 0) {
                            loading = false;
                            return;
                        }
                        // Only the first returned template is used; its ad info must pass the
                        // template check before a dialog is built.
                        AdTemplate adTemplate = list.get(0).getAdTemplate();
                        if (!AdInfoHelper.isPushTKTemplateAvailable(AdTemplateHelper.getAdInfo(adTemplate))) {
                            loading = false;
                            Logger2.d(StringDecoder.decode(new byte[]{}, 51), ORIM.decode(new byte[]{}, 56));
                            return;
                        }
                        Logger2.d(ORIM.decode(new byte[]{}, 88), ORIM.decode(new byte[]{}, 252));
                        pushDialog = new PushAdDialog(ServiceProvider.getContext(), adTemplate);
                    }
                });
            }
        }
    }

    public final void schedulePush() {
        Logger2.d(StringDecoder.decode(new byte[]{}, 24), StringDecoder.decode(new byte[]{}, 72));
        // Skipped while any 1000001 post is pending. For example, if a detach queued one 3 s out,
        // this call adds nothing and run still fires at 3 s.
        if (!mainHandler.hasMessages(1000001)) {
            Logger2.d(StringDecoder.decode(new byte[]{}, 104), StringDecoder.decode(new byte[]{}, 184));
            sendMessage(1000002, this, 500L);
        }
    }

    private static void sendMessage(int what, Runnable runnable, long delay) {
        // The runnable becomes the message callback, so the handler calls run; setting what lets
        // hasMessages find the message.
        Message message = Message.obtain(mainHandler, runnable);
        message.what = what;
        mainHandler.sendMessageDelayed(message, delay);
    }

    @Override
    public final void run() {
        if (OverlayManager.getInstance().isShowing()) {
            // While an overlay is showing, the listener removes itself on close, so the deferred
            // attempt runs only once.
            OverlayManager.getInstance().addListener(new OverlayListener() {
                @Override
                public final void onClose() {
                    OverlayManager.getInstance().removeListener(this);
                    showDialogIfAllowed();
                }
            });
        } else {
            showDialogIfAllowed();
        }
    }
}
