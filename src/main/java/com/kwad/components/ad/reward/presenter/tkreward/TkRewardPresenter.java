/*
 * Shows a play card over a reward video and keeps its task state in step with a script-driven
 * page. A progress listener reveals the card once playback passes a minimum time while enough
 * video remains; it also shows a dialog and pauses the video. onPageStatusChanged records the page
 * type, a pending-check flag and a task status in the RewardTaskManager singleton. The page-resume
 * and dialog-dismiss listeners later read that state back and push a WebPageConfig taskState
 * through jsHandler. onBind registers the listeners and onUnbind removes them, destroys the dialog
 * and resets both the singleton and the flags.
 */
package com.kwad.components.ad.reward.presenter.tkreward;

import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.AdRewardCallerContext;
import com.kwad.components.ad.reward.tachikoma.dialog.RewardRenderer;
import com.kwad.components.ad.reward.video.RewardVideoPlayer;
import com.kwad.components.ad.reward.presenter.tachikoma.TkBasePresenter;
import com.kwad.components.ad.reward.presenter.RewardPresenterUtils;
import com.kwad.components.core.page.listener.PageListener;
import com.kwad.components.core.page.listener.SimplePageListener;
import com.kwad.components.core.proxy.PageProxy;
import com.kwad.components.core.video.VideoProgressListener;
import com.kwad.components.core.webview.jshandler.JsPageStateHandler;
import com.kwad.components.core.webview.jshandler.JsCardVisibilityHandler;
import com.kwad.components.core.webview.tachikoma.TKRenderFailReason;
import com.kwad.components.core.webview.tachikoma.handler.MuteHandler;
import com.kwad.components.core.webview.tachikoma.handler.DispatchHandler;
import com.kwad.components.core.webview.tachikoma.model.MuteState;
import com.kwad.components.core.webview.tachikoma.model.ResultParams;
import com.kwad.components.core.webview.tachikoma.model.WebPageConfig;
import com.kwad.components.core.webview.tachikoma.TkBridgeHandler;
import com.kwad.components.core.webview.tachikoma.TkRenderCallback;
import com.kwad.sdk.R;
import com.kwad.sdk.commercial.model.WebCloseStatus;
import com.kwad.sdk.components.TkJsBridge;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.WebCardContext;
import com.kwad.sdk.core.webview.data.card.CardDataResponse;
import com.kwad.sdk.core.webview.handler.HandlerCallback;
import com.kwad.sdk.utils.FeatureUtils;
import com.kwad.sdk.utils.PackageUtils;
import com.kwad.sdk.utils.ScreenUtils;
import com.kwad.sdk.utils.IoUtils;
import com.kwad.sdk.view.layout.ViewLayoutUtils;
import com.kwad.sdk.widget.TouchCoordsView;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

public final class TkRewardPresenter extends TkBasePresenter implements TkRenderCallback {
   /**
    * Taken from the caller's template in onBind and read by every listener for the task type,
    * package name and time thresholds.
    */
   private AdInfo mAdInfo;
   /**
    * Set only in onWebViewCreated, so the resume and dismiss listeners null-check it in case they
    * fire before the bridge exists.
    */
   private TkBridgeHandler jsHandler;
   private RewardRenderer dialog;
   /**
    * Earliest play position in milliseconds at which the card may appear: the show time in seconds
    * times 1000, so 5 becomes 5000.
    */
   private long minPlayTimeMs;
   /**
    * Set once the card has been triggered so later progress ticks cannot show it again; cleared
    * only in onUnbind.
    */
   private boolean rewardGranted;
   /**
    * Set by showPlayCard; onWebClosed resumes the video only when this is true, that is, only when
    * the card was what paused it.
    */
   private boolean viewShown;
   /**
    * True between page pause and resume, so onWebClosed never resumes playback while the page is
    * in the background.
    */
   private boolean playCardBlocked;
   /**
    * Reports an interception whenever the root view exists and is VISIBLE (0), which holds while
    * the play card is on screen.
    */
   private AdRewardCallerContext.PlayCardResumeInterceptor playCardResumeInterceptor = new AdRewardCallerContext.PlayCardResumeInterceptor() {
      @Override
      public final boolean interceptPlayCardResume() {
         return TkRewardPresenter.this.rootView != null && TkRewardPresenter.this.rootView.getVisibility() == 0;
      }
   };
   /**
    * Tracks page pause and resume; on resume it turns the singleton's task state into a taskState
    * for the script page.
    */
   private final PageListener pageStatusListener = new SimplePageListener() {
      @Override
      public final void onPagePause(PageProxy page) {
         super.onPagePause(page);
         TkRewardPresenter.this.playCardBlocked = true;
      }

      @Override
      public final void onPageResume(PageProxy page) {
         // A pending check is consumed here, so it applies only once: task type 0 or a completed
         // task gives taskState 1, otherwise 0.
         TkRewardPresenter.this.playCardBlocked = false;
         if (TkRewardPresenter.this.jsHandler != null) {
            WebPageConfig config = new WebPageConfig();
            if (com.kwad.components.core.task.RewardTaskManager.getInstance().isCheckPending()) {
               com.kwad.components.core.task.RewardTaskManager.getInstance().setCheckPending(false);
               if (AdInfoHelper.getRewardTaskType(TkRewardPresenter.this.mAdInfo) == 0) {
                  config.taskState = 1;
                  TkRewardPresenter.this.jsHandler.updatePageConfig(config);
               } else if (com.kwad.components.core.task.RewardTaskManager.getInstance().isTaskCompleted()) {
                  config.taskState = 1;
                  TkRewardPresenter.this.jsHandler.updatePageConfig(config);
               } else {
                  config.taskState = 0;
                  TkRewardPresenter.this.jsHandler.updatePageConfig(config);
               }
            } else if (com.kwad.components.core.task.RewardTaskManager.getInstance().isTaskStarted()) {
               if (AdInfoHelper.getRewardTaskType(TkRewardPresenter.this.mAdInfo) == 1) {
                  if (com.kwad.components.core.task.RewardTaskManager.getInstance().getTaskStatus() == 1) {
                     String packageName = AdInfoHelper.getAppPackageName(TkRewardPresenter.this.mAdInfo);
                     if (PackageUtils.isAppInstalled(TkRewardPresenter.this.getContext(), packageName)) {
                        config.taskState = 2;
                        com.kwad.components.core.task.RewardTaskManager.getInstance().setTaskStatus(2);
                        TkRewardPresenter.this.jsHandler.updatePageConfig(config);
                     } else {
                        config.taskState = 0;
                        TkRewardPresenter.this.jsHandler.updatePageConfig(config);
                     }
                  } else if (com.kwad.components.core.task.RewardTaskManager.getInstance().getTaskStatus() == 3) {
                     config.taskState = 1;
                     com.kwad.components.core.task.RewardTaskManager.getInstance().setTaskStatus(0);
                     TkRewardPresenter.this.jsHandler.updatePageConfig(config);
                  }
               }
            }
         }
      }
   };
   /**
    * Decides, on each progress tick, whether the play card should appear.
    */
   private final VideoProgressListener playProgressListener = new VideoProgressListener() {
      @Override
      public final void onMediaPlayProgress(long duration, long position) {
         super.onMediaPlayProgress(duration, position);
         long playDuration = AdRewardCallerContext.getPlayDuration(duration, TkRewardPresenter.this.mAdInfo);
         long thresholdMs = AdInfoHelper.getRewardTaskThresholdTime(TkRewardPresenter.this.mAdInfo) * 1000L;
         // Example: minPlayTimeMs 5000, threshold 3 s (3000 ms), playDuration 30000. At position
         // 6000 the remaining 24000 exceeds 3000, so the card can show; at 28000 only 2000
         // remains, so it cannot.
         if (position > TkRewardPresenter.this.minPlayTimeMs && playDuration - position > thresholdMs && !TkRewardPresenter.this.rewardGranted) {
            // For type 1 an installed app skips the card; for other types an already verified
            // reward skips it. rewardGranted stays false after a skip, so the check repeats on
            // later ticks.
            if (AdInfoHelper.getRewardTaskType(TkRewardPresenter.this.mAdInfo) == 1) {
               String packageName = AdInfoHelper.getAppPackageName(TkRewardPresenter.this.mAdInfo);
               if (PackageUtils.isAppInstalled(TkRewardPresenter.this.getContext(), packageName)) {
                  return;
               }
            } else if (TkRewardPresenter.this.callerContext.rewardVerified) {
               return;
            }

            // The flag is set before the dialog is shown so that ticks arriving during show cannot
            // enter this branch again.
            TkRewardPresenter.this.rewardGranted = true;
            TkRewardPresenter.this.dialog.show(TkRewardPresenter.this.callerContext.getActivity(), TkRewardPresenter.this.callerContext.mAdResultData, TkRewardPresenter.this);
            TkRewardPresenter.this.showPlayCard();
         }

      }
   };

   @Override
   public final void onBind() {
      super.onBind();
      this.getContext();
      // All setup below runs only when the feature is enabled; otherwise the presenter binds with
      // no listeners attached.
      if (FeatureUtils.isFeatureEnabled()) {
         this.playCardBlocked = false;
         Logger2.d(ORIM.decrypt(new byte[]{}, 41), StringDecoder.decode(new byte[]{}, 246));
         // The dialog is built once and reused across binds until onUnbind destroys it.
         if (this.dialog == null) {
            this.dialog = new RewardRenderer(this.callerContext, -1L, this.getContext(), new DialogInterface.OnDismissListener() {
               @Override
               public final void onDismiss(DialogInterface dialogInterface) {
                  // Mirrors onPageResume with one difference: for status 1 it sends taskState 0
                  // only when the app is still missing. An installed app leaves the state
                  // unchanged here, since only page resume moves it to status 2.
                  if (TkRewardPresenter.this.jsHandler != null) {
                     WebPageConfig config = new WebPageConfig();
                     if (com.kwad.components.core.task.RewardTaskManager.getInstance().isCheckPending()) {
                        com.kwad.components.core.task.RewardTaskManager.getInstance().setCheckPending(false);
                        if (AdInfoHelper.getRewardTaskType(TkRewardPresenter.this.mAdInfo) == 0) {
                           config.taskState = 1;
                           TkRewardPresenter.this.jsHandler.updatePageConfig(config);
                        } else if (com.kwad.components.core.task.RewardTaskManager.getInstance().isTaskCompleted()) {
                           config.taskState = 1;
                           TkRewardPresenter.this.jsHandler.updatePageConfig(config);
                        } else {
                           config.taskState = 0;
                           TkRewardPresenter.this.jsHandler.updatePageConfig(config);
                        }
                     } else if (com.kwad.components.core.task.RewardTaskManager.getInstance().isTaskStarted()) {
                        if (AdInfoHelper.getRewardTaskType(TkRewardPresenter.this.mAdInfo) == 1) {
                           if (com.kwad.components.core.task.RewardTaskManager.getInstance().getTaskStatus() == 1) {
                              String packageName = AdInfoHelper.getAppPackageName(TkRewardPresenter.this.mAdInfo);
                              if (!PackageUtils.isAppInstalled(TkRewardPresenter.this.getContext(), packageName)) {
                                 config.taskState = 0;
                                 TkRewardPresenter.this.jsHandler.updatePageConfig(config);
                              }
                           } else if (com.kwad.components.core.task.RewardTaskManager.getInstance().getTaskStatus() == 3) {
                              config.taskState = 1;
                              com.kwad.components.core.task.RewardTaskManager.getInstance().setTaskStatus(0);
                              TkRewardPresenter.this.jsHandler.updatePageConfig(config);
                           }
                        }
                     }
                  }

               }
            });
         }

         // Resolved before the listeners are registered, so the first progress callback already
         // sees the ad info.
         this.mAdInfo = AdTemplateHelper.getAdInfo(((com.kwad.sdk.mvp.CallerContext)this.callerContext).mAdTemplate);
         this.minPlayTimeMs = AdInfoHelper.getRewardTaskShowTime(this.mAdInfo) * 1000L;
         RewardVideoPlayer player;
         if ((player = this.callerContext.videoPlayer) != null) {
            player.addListener(this.playProgressListener);
         }

         // Lets the caller ask whether the play card should hold off its own resume while the card
         // is visible.
         this.callerContext.addPlayCardResumeInterceptor(this.playCardResumeInterceptor);
         this.callerContext.pageListeners.add(this.pageStatusListener);
      }
   }

   @Override
   public final String getTKReaderScene() {
      return ORIM.decrypt(new byte[]{}, 85);
   }

   @Override
   public final String getTkTemplateId() {
      // The template id is read from the caller's ad template.
      return com.kwad.sdk.core.response.adinfo.TkTemplateHelper.getTemplateId(((com.kwad.sdk.mvp.CallerContext)this.callerContext).mAdTemplate);
   }

   @Override
   public final TouchCoordsView getTouchCoordsView() {
      // Touch coordinates are tracked on the caller's root container.
      return this.callerContext.mRootContainer;
   }

   @Override
   public final int getJsTaskViewId() {
      return R.id.ksad_js_task;
   }

   @Override
   public final void onUnbind() {
      // Tear-down reverses onBind: it detaches the progress listener, interceptor and page
      // listener before destroying the dialog.
      super.onUnbind();
      RewardVideoPlayer player;
      if ((player = this.callerContext.videoPlayer) != null) {
         player.removeListener(this.playProgressListener);
      }

      this.callerContext.removePlayCardResumeInterceptor(this.playCardResumeInterceptor);
      this.callerContext.pageListeners.remove(this.pageStatusListener);
      if (this.dialog != null) {
         this.dialog.destroy();
         this.dialog = null;
      }

      // Hides the card (8 is GONE) and clears the singleton so the next ad starts with no pending
      // check, status or page type.
      this.rootView.setVisibility(8);
      com.kwad.components.core.task.RewardTaskManager.getInstance().clear();
      this.rewardGranted = false;
      this.viewShown = false;
      this.playCardBlocked = false;
   }

   @Override
   public final void onRenderFailed(TKRenderFailReason reason) {
      Logger2.d(StringDecoder.decode(new byte[]{}, 250), StringDecoder.decode(new byte[]{}, 134));
      // A failed render leaves nothing to show, so the card is hidden.
      this.rootView.setVisibility(8);
   }

   @Override
   public final void onWebViewCreated(TkJsBridge kwFeature, WebCardContext webCardContext) {
      // The handler only delegates to its base; it is kept so the listeners can call
      // updatePageConfig on it.
      this.jsHandler = new TkBridgeHandler() {
         @Override
         public final void handle(String method, @NonNull HandlerCallback callback) {
            super.handle(method, callback);
         }
      };
      kwFeature.addHandler(this.jsHandler);
   }

   @Override
   public final void onAdTemplateChanged(AdTemplate template) {
   }

   @Override
   public final void onPageStatusChanged(@Nullable CardDataResponse response) {
      // The interaction listener is notified even when the response is null; only the task
      // bookkeeping below needs a response.
      if (this.callerContext.adInteractionListener != null) {
         this.callerContext.adInteractionListener.onPageStatusChanged();
      }
      if (response == null) {
         return;
      }
      Logger2.d(ORIM.decrypt(new byte[]{}, 242), StringDecoder.decode(new byte[]{}, 134) + response.pageType);
      // Bookkeeping runs only when the sec-window-pop switch is on. Page type -1 clears the
      // pending check and resets the status to 0.
      if (AdInfoHelper.isSecWindowPopSwitchOn(this.mAdInfo)) {
         com.kwad.components.core.task.RewardTaskManager.getInstance().setPageType(response.pageType);
         if (response.pageType == -1) {
            com.kwad.components.core.task.RewardTaskManager.getInstance().setCheckPending(false);
            com.kwad.components.core.task.RewardTaskManager.getInstance().setTaskStatus(0);
         } else if (AdInfoHelper.isDownloadInteraction(this.mAdInfo)) {
            if (com.kwad.components.core.task.RewardTaskManager.getInstance().getTaskStatus() != 2) {
               com.kwad.components.core.task.RewardTaskManager.getInstance().setTaskStatus(1);
            } else {
               com.kwad.components.core.task.RewardTaskManager.getInstance().setTaskStatus(3);
            }
         } else {
            // Other interactions defer their result to the next resume or dismiss through the
            // pending check.
            com.kwad.components.core.task.RewardTaskManager.getInstance().setCheckPending(true);
         }
      }

   }

   @Override
   public final void adjustLayoutSize(JsPageStateHandler.LayoutSize size) {
      // Converts pixels to density-independent units with rounding; for example, 1080 px at
      // density 2.75 gives 392.7, plus 0.5 is 393.2, which truncates to 393.
      float density = ViewLayoutUtils.getDensity(this.getContext());
      size.width = (int)((float)ScreenUtils.getScreenWidth(this.getContext()) / density + 0.5F);
      size.height = (int)((float)ScreenUtils.getScreenHeight(this.getContext()) / density + 0.5F);
   }

   @Override
   public final void onWebClosed(WebCloseStatus status) {
      // A null status counts as a failed interaction.
      AdRewardCallerContext context = this.callerContext;
      boolean finishing = false;
      boolean success;
      if (status == null) {
         success = false;
      } else {
         success = status.interactSuccess;
      }

      context.interactSuccess = success;
      // The page type stored by onPageStatusChanged decides whether a successful interaction ends
      // playback.
      int pageType = com.kwad.components.core.task.RewardTaskManager.getInstance().getPageType();
      AdRewardCallerContext currentContext = this.callerContext;
      RewardVideoPlayer player;
      if ((player = currentContext.videoPlayer) != null) {
         // Only page type 1 finishes the reward play; success on any other page just notifies the
         // player.
         if (currentContext.interactSuccess) {
            player.onInteractSuccess();
            if (pageType == 1) {
               finishing = true;
               this.finishRewardPlay();
            }
         }

         // Resume playback only if the card paused it and the reward flow is not finishing
         if (this.viewShown && !this.playCardBlocked && !finishing) {
            this.callerContext.videoPlayer.resume();
         }
      }

      // The card is always hidden on close, whether playback resumed or not.
      this.rootView.setVisibility(8);
   }

   @Override
   public final void onBridgeReady(JsCardVisibilityHandler handler) {
   }

   @Override
   public final void onTkPageEvent(ResultParams params) {
   }

   @Override
   public final void onTkLoadStart(MuteHandler handler) {
   }

   @Override
   public final void onTkLoadEnd(DispatchHandler handler) {
   }

   @Override
   public final void onTkScriptError(MuteState state) {
   }

   @Override
   public final void onPlayCardHidden() {
   }

   /**
    * Grants the reward and ends playback, either at once or after 200 ms on the UI thread when
    * needsDelayedFinish says so. Both paths call onRewardVerify, pause and endPlay in that order.
    * videoPlayer is not null-checked here, so callers must already hold a non-null player, as
    * onWebClosed does.
    */
   private void finishRewardPlay() {
      boolean delayed;
      Logger2.d(StringDecoder.decode(new byte[]{}, 71), ORIM.decrypt(new byte[]{}, 186) + (delayed = RewardPresenterUtils.needsDelayedFinish(this.callerContext)));
      if (delayed) {
         IoUtils.runOnUiThreadDelay(new Runnable() {
            @Override
            public final void run() {
               if (TkRewardPresenter.this.callerContext.adInteractionListener != null) {
                  TkRewardPresenter.this.callerContext.adInteractionListener.onRewardVerify();
               }

               TkRewardPresenter.this.callerContext.videoPlayer.pause();
               TkRewardPresenter.this.callerContext.endPlay();
            }
         }, 200L);
      } else {
         com.kwad.components.ad.reward.listener.RewardInteractionListener listener;
         if ((listener = this.callerContext.adInteractionListener) != null) {
            listener.onRewardVerify();
         }

         this.callerContext.videoPlayer.pause();
         this.callerContext.endPlay();
      }
   }

   /**
    * Shows the card and pauses the video, then marks viewShown so onWebClosed knows to resume
    * later.
    */
   private void showPlayCard() {
      this.rootView.setVisibility(0);
      RewardVideoPlayer player;
      if ((player = this.callerContext.videoPlayer) != null) {
         player.pause();
      }

      this.viewShown = true;
   }
}
