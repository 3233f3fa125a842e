/*
 * Builds the presenter tree of a fullscreen ad page and decides how the ad is rendered. The
 * constructor first adds setup presenters, then picks one mode: a live TK card, a TK image, a
 * fullscreen TK template, or the native default presenters, and records that choice on the caller
 * context. The three TK modes register one shared TkRenderListener with the TkListenerHub, and
 * certain state callbacks on it make the native default presenters get added after all. The
 * presenter is also a priority listener and a popup listener: it pauses playback while a popup
 * shows and passes back presses to whichever child presenters exist.
 */
package com.kwad.components.ad.fullscreen.presenter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.kwad.components.ad.fullscreen.FullscreenPageContext;
import com.kwad.components.ad.fullscreen.presenter.template.FullscreenTemplatePresenter;
import com.kwad.components.ad.fullscreen.tk.FullScreenTkPresenter;
import com.kwad.components.ad.fullscreen.tk.LiveTkPresenter;
import com.kwad.components.ad.fullscreen.tk.TkImagePresenter;
import com.kwad.components.ad.reward.AdRewardCallerContext;
import com.kwad.components.ad.reward.RewardRenderResult;
import com.kwad.components.ad.reward.listener.PriorityListener;
import com.kwad.components.ad.reward.monitor.RewardMonitor;
import com.kwad.components.ad.reward.page.BackPressHandleResult;
import com.kwad.components.ad.reward.presenter.BackPressPresenter;
import com.kwad.components.ad.reward.presenter.BasePresenter;
import com.kwad.components.ad.reward.presenter.CommonPresenter;
import com.kwad.components.ad.reward.presenter.ExtraCardPresenter;
import com.kwad.components.ad.reward.presenter.LiveExtraPresenter;
import com.kwad.components.ad.reward.presenter.PlayEndPresenter;
import com.kwad.components.ad.reward.presenter.PlayStatePresenter;
import com.kwad.components.ad.reward.presenter.RewardTailPresenter;
import com.kwad.components.ad.reward.presenter.RootViewPresenter;
import com.kwad.components.ad.reward.presenter.VideoPlayPresenter;
import com.kwad.components.ad.reward.presenter.card.AdCardPresenter;
import com.kwad.components.ad.reward.presenter.live.LiveActionPresenter;
import com.kwad.components.ad.reward.presenter.live.LiveEndPresenter;
import com.kwad.components.ad.reward.presenter.live.LiveViewPresenter;
import com.kwad.components.ad.reward.presenter.platdetail.PlatDetailPresenter;
import com.kwad.components.ad.reward.presenter.platdetail.SecondaryImagePresenter;
import com.kwad.components.ad.reward.presenter.platdetail.actionbar.ActionBarPresenter;
import com.kwad.components.ad.reward.presenter.portrait.PortraitPresenter;
import com.kwad.components.ad.reward.presenter.tachikoma.TkCardPresenter;
import com.kwad.components.ad.reward.presenter.tachikoma.TkDetailCardPresenter;
import com.kwad.components.ad.reward.presenter.tachikoma.TkImageBasePresenter;
import com.kwad.components.ad.reward.presenter.tips.TipsPresenter;
import com.kwad.components.core.dialog.popup.PopupListener;
import com.kwad.components.core.dialog.popup.PopupManager;
import com.kwad.components.core.page.PageDelegate;
import com.kwad.components.core.webview.tachikoma.TKRenderFailReason;
import com.kwad.components.core.webview.tachikoma.callback.TkRenderListener;
import com.kwad.components.core.webview.tachikoma.listener.TkListenerHub;
import com.kwad.sdk.R;
import com.kwad.sdk.core.config.ConfigManager2;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdRenderHelper;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.utils.ScreenUtils;

import com.zc.dc.StringDecoder;

public final class FullscreenPresenter extends BasePresenter implements PriorityListener, PopupListener
{
    /**
     * The play area found by id in the root view. It is set in onCreate, or lazily by
     * getPlayLayout when the TK listener needs it earlier.
     */
    private FrameLayout playLayout;
    private PageDelegate pageDelegate;
    private FullscreenPageContext pageContext;
    private ViewGroup rootView;
    /**
     * Set only when the default presenters are built, so in the TK modes it stays null until a
     * fallback builds them.
     */
    @Nullable
    private BackPressPresenter backPressPresenter;
    /**
     * Set only for portrait-only ads shown while the screen is in portrait.
     */
    @Nullable
    private PortraitPresenter portraitPresenter;
    /**
     * Set only in live TK mode, where onBackPressed offers it the back key last.
     */
    private TkCardPresenter tkCardPresenter;
    private TkImageBasePresenter tkImagePresenter;
    /**
     * Created on the first getTkListener call and shared by all TK modes. It is removed from the
     * hub in addDefaultPresenters and in onUnbind.
     */
    private TkRenderListener tkRenderListener;
    /**
     * Guards addCommonPresenter so the CommonPresenter is added only once. Setup, default building
     * and both fallback branches of the TK listener can all try to add it.
     */
    private boolean commonPresenterAdded = false;

    public FullscreenPresenter(PageDelegate pageDelegate, ViewGroup root, FullscreenPageContext pageContext, AdRewardCallerContext callerContext)
    {
        this.pageDelegate = pageDelegate;
        this.pageContext = pageContext;
        this.rootView = root;
        this.callerContext = callerContext;
        // This runs inside the constructor, so callerContext must be assigned on the line above
        // first. Every child presenter is added from here or from the TK fallback, not from
        // onCreate.
        this.selectRenderMode();
    }

    @Override
    public final void onBind()
    {
        super.onBind();
        // Registers for priority callbacks for as long as the presenter is bound. onUnbind removes
        // the registration.
        this.callerContext.addPriorityListener(this);
    }

    @Override
    public final void onConfirm()
    {
        this.callerContext.setConfirmed(true);
    }

    @Override
    public final int compareTo(Object another)
    {
        // Listeners are ordered by the difference of their priorities. Because this presenter
        // returns 0, it sorts before any listener with a positive priority: 0 - 2 = -2.
        return comparePriority((PriorityListener) another);
    }

    @Override
    public final void dismiss()
    {
        // Reverses show() by clearing the dialog flag and resuming playback.
        this.callerContext.setDialogShowing(false);
        this.callerContext.resumePlay();
    }

    public final boolean onBackPressed()
    {
        // Handlers are tried in a fixed order, and the first one that consumes the key ends the
        // search: the native back-press presenter, then the portrait presenter, then the live TK
        // card. Any of them may be null depending on the render mode. A return of false means none
        // of them handled the key.
        BackPressPresenter presenter = this.backPressPresenter;

        if (presenter != null && presenter.onBackPressed())
            return true;

        PortraitPresenter portrait = this.portraitPresenter;

        if (portrait != null && portrait.handleBackKey() == BackPressHandleResult.HANDLED)
            return true;

        TkCardPresenter live = this.tkCardPresenter;

        return live != null && live.handleBackPress() == BackPressHandleResult.HANDLED;
    }

    @Override
    public final void onCreate()
    {
        super.onCreate();
        this.playLayout = (FrameLayout) this.rootView.findViewById(R.id.ksad_reward_play_layout);
    }

    @Override
    public final void onUnbind()
    {
        // Undoes the registrations made in onBind, addDefaultPresenters and selectRenderMode: the
        // priority listener, the popup listener and the shared TK listener.
        super.onUnbind();
        this.callerContext.removePriorityListener(this);
        PopupManager.getInstance().unregister(this);
        TkListenerHub.get().removeListener(this.tkRenderListener);
    }

    @Override
    public final void show()
    {
        // Pauses playback while a popup is on screen and marks a dialog as showing, until
        // dismiss() runs.
        this.callerContext.pausePlay();
        this.callerContext.setDialogShowing(true);
    }

    // Adds the common presenter to the given presenter only once
    private void addCommonPresenter(FullscreenPresenter presenter)
    {
        if (this.commonPresenterAdded)
            return;
        else
        {
            // The child goes to the presenter passed in, but the flag lives on this instance.
            // Every caller passes the same instance for both.
            presenter.addPresenter(new CommonPresenter(this.callerContext), true);
            this.commonPresenterAdded = true;
            return;
        }
    }

    /**
     * Returns false in three cases. If the TK switch is off, it reports SWITCH_CLOSE. If the ad
     * uses a secondary image material, it reports nothing. If there is no TK matrix template, or
     * its renderType isn't 1, it reports TK_FILE_LOAD_ERROR. Only an ad that passes all three
     * checks gets the fullscreen TK mode.
     */
    private static boolean shouldRenderFullscreenTk(AdRewardCallerContext callerContext)
    {
        boolean result;

        if (!ConfigManager2.isTkSwitchOn())
        {
            RewardMonitor.reportTkRenderFail(callerContext.mAdTemplate, TKRenderFailReason.SWITCH_CLOSE);
            result = false;
        }
        else
        {
            AdInfo adInfo = AdTemplateHelper.getAdInfo(callerContext.mAdTemplate);
            AdMatrixInfo.BaseMatrixTemplate tkTemplate;

            if (AdInfoHelper.isSecondaryMaterialImage(adInfo))
                result = false;
            else
            {
                tkTemplate = AdRenderHelper.getTkMatrixTemplate(callerContext.mAdTemplate);

                if (tkTemplate == null || tkTemplate.renderType != 1)
                {
                    RewardMonitor.reportTkRenderFail(callerContext.mAdTemplate, TKRenderFailReason.TK_FILE_LOAD_ERROR);
                    result = false;
                }
                else
                    result = true;
            }
        }

        return result;
    }

    private int comparePriority(PriorityListener another)
    {
        return this.getPriority() - another.getPriority();
    }

    private FrameLayout getPlayLayout()
    {
        // Looks the view up when onCreate hasn't cached it yet. Either way the result comes from
        // the same root view id.
        if (this.playLayout == null)
            this.playLayout = (FrameLayout) this.rootView.findViewById(R.id.ksad_reward_play_layout);

        return this.playLayout;
    }

    private void addLiveTkPresenter()
    {
        this.tkCardPresenter = new LiveTkPresenter();
        // Kept in a field so that onBackPressed can pass it the back key.
        this.attachPresenter(this.tkCardPresenter);
    }

    private void addTkImagePresenter()
    {
        this.tkImagePresenter = new TkImagePresenter();
        this.attachPresenter(this.tkImagePresenter);
    }

    private void addFullscreenTkPresenter()
    {
        FullScreenTkPresenter tkp = new FullScreenTkPresenter();

        this.addPresenter(tkp, true);
    }

    private TkRenderListener getTkListener()
    {
        // Built lazily so that every TK mode registers the same instance, which
        // addDefaultPresenters and onUnbind can later remove.
        if (this.tkRenderListener == null)
            this.tkRenderListener = new TkRenderListener()
            {
                @Override
                public final void onTkLoaded(String callback, long refreshType, long refreshStartTime, long refreshEndTime)
                {
                    // Records on the caller context that the TK content has loaded.
                    FullscreenPresenter.getRewardPresenter(FullscreenPresenter.this).tkLoaded = true;
                }

                // Falls back to the default native presenters
                @Override
                public final void onTkStateChanged(String callback)
                {
                    // Two of the callback values take the branch that also resets the play layout.
                    // A third takes the branch that sets the render result back to DEFAULT. Any
                    // other value is ignored. Both branches add the common presenter before the
                    // default presenters, and the flag keeps it from being added twice.
                    if (!StringDecoder.decode(new byte[] {}, 59).equals(callback) && !StringDecoder.decode(new byte[] {}, 154).equals(callback))
                    {
                        if (StringDecoder.decode(new byte[] {}, 32).equals(callback))
                        {
                            FullscreenPresenter presenter = FullscreenPresenter.this;
                            FullscreenPresenter.addPresenterTo(presenter, presenter);
                            // Overwrites the TK render result chosen in selectRenderMode, so the
                            // caller context now shows native rendering.
                            FullscreenPresenter.getRewardPresenterOf(FullscreenPresenter.this).setRenderResult(RewardRenderResult.DEFAULT);
                            FullscreenPresenter.rebuildDefaultPresenters(FullscreenPresenter.this);
                        }

                        return;
                    }
                    else
                    {
                        FullscreenPresenter presenter = FullscreenPresenter.this;
                        FullscreenPresenter.addPresenterTo(presenter, presenter);
                        // The host context, caller context and play layout are handed to
                        // resetPlayLayout before rebuildDefaultPresenters adds the native video
                        // presenters.
                        AdRewardCallerContext.resetPlayLayout(FullscreenPresenter.getHostContext(FullscreenPresenter.this), FullscreenPresenter.getRewardPresenterFrom(FullscreenPresenter.this), FullscreenPresenter.getPlayLayoutFrom(FullscreenPresenter.this));
                        FullscreenPresenter.rebuildDefaultPresenters(FullscreenPresenter.this);
                        return;
                    }
                }
            };

        return this.tkRenderListener;
    }

    @Override
    public final int getPriority()
    {
        return 0;
    }

    /**
     * These static bridges are used by the anonymous listener. getRewardPresenter,
     * getRewardPresenterFrom and getRewardPresenterOf all return the same callerContext.
     */
    public static void addPresenterTo(FullscreenPresenter from, FullscreenPresenter presenter)
    {
        from.addCommonPresenter(presenter);
    }

    public static void rebuildDefaultPresenters(FullscreenPresenter inst)
    {
        inst.addDefaultPresenters();
    }

    public static AdRewardCallerContext getRewardPresenter(FullscreenPresenter inst)
    {
        return inst.callerContext;
    }

    public static Context getHostContext(FullscreenPresenter inst)
    {
        return inst.getContext();
    }

    public static FrameLayout getPlayLayoutFrom(FullscreenPresenter inst)
    {
        return inst.getPlayLayout();
    }

    public static AdRewardCallerContext getRewardPresenterFrom(FullscreenPresenter activity)
    {
        return activity.callerContext;
    }

    public static AdRewardCallerContext getRewardPresenterOf(FullscreenPresenter inst)
    {
        return inst.callerContext;
    }

    private void addDefaultPresenters()
    {
        // Unhooks the shared TK listener and starts receiving popup show and dismiss calls.
        // onUnbind undoes both.
        TkListenerHub.get().removeListener(this.tkRenderListener);
        PopupManager.getInstance().register(this);

        AdTemplate adTemplate = this.pageContext.getAdTemplate();
        AdInfo adInfo = this.pageContext.getPageAdInfo();
        // The layout counts as landscape only when the ad is landscape and the screen isn't in
        // portrait. In that case the ActionBarPresenter below is skipped.
        boolean isLandscape = this.pageContext.isLandscapeAd() && !ScreenUtils.isOrientationPortrait();

        // Pages that defer the common presenter get it here instead of in addSetupPresenters. If
        // it was already added, the flag makes this call do nothing.
        if (this.pageContext.deferCommonPresenter)
            this.addCommonPresenter(this);

        // Children are added in this fixed sequence. Some depend on the ad info: the extra card,
        // the detail card, the fullscreen template, the secondary image, and the four live
        // presenters added only for universe live ads.
        VideoPlayPresenter videoPlayPresenter = new VideoPlayPresenter();
        this.addPresenter(videoPlayPresenter, true);

        if (AdInfoHelper.isExtraCardEnabled(adInfo))
        {
            this.addPresenter(new ExtraCardPresenter(), true);
        }

        PlayStatePresenter playStatePresenter = new PlayStatePresenter();
        this.addPresenter(playStatePresenter, true);

        PlatDetailPresenter platDetailPresenter = new PlatDetailPresenter();
        this.addPresenter(platDetailPresenter, true);

        if (AdRenderHelper.isDetailCardEnabled(adInfo))
        {
            this.addPresenter(new TkDetailCardPresenter(), true);
        }

        if (!isLandscape)
        {
            this.addPresenter(new ActionBarPresenter(), true);
        }

        this.addPresenter(new TipsPresenter(), true);

        if (AdRenderHelper.isFullscreenTemplate(adTemplate))
        {
            FullscreenTemplatePresenter fp = new FullscreenTemplatePresenter();
            this.addPresenter(fp, true);
        }

        if (AdInfoHelper.isSecondaryMaterialImage(adInfo))
        {
            this.addPresenter(new SecondaryImagePresenter(), true);
        }

        PlayEndPresenter playEndPresenter = new PlayEndPresenter();
        this.addPresenter(playEndPresenter, true);

        if (AdInfoHelper.isUniverseLiveAd(adInfo))
        {
            LiveViewPresenter liveViewPresenter = new LiveViewPresenter();
            this.addPresenter(liveViewPresenter, true);

            LiveActionPresenter liveActionPresenter = new LiveActionPresenter();
            this.addPresenter(liveActionPresenter, true);

            LiveExtraPresenter liveExtraPresenter = new LiveExtraPresenter();
            this.addPresenter(liveExtraPresenter, true);

            LiveEndPresenter liveEndPresenter = new LiveEndPresenter();
            this.addPresenter(liveEndPresenter, true);
        }

        // Stored so that onBackPressed can consult it before the other handlers.
        this.backPressPresenter = new BackPressPresenter(adTemplate, false, false);
        this.addPresenter(this.backPressPresenter, true);

        FullscreenPlayPresenter fullscreenPlayPresenter = new FullscreenPlayPresenter();
        this.addPresenter(fullscreenPlayPresenter, true);

        FullscreenEndPresenter fullscreenEndPresenter = new FullscreenEndPresenter();
        this.addPresenter(fullscreenEndPresenter, true);

        AdCardPresenter adCardPresenter = new AdCardPresenter(adTemplate, false);
        this.addPresenter(adCardPresenter, true);

        RootViewPresenter rootViewPresenter = new RootViewPresenter(adInfo, this.rootView);
        this.addPresenter(rootViewPresenter, true);

        RewardTailPresenter rewardTailPresenter = new RewardTailPresenter();
        this.addPresenter(rewardTailPresenter, true);
    }

    private void addSetupPresenters()
    {
        AdInfo adInfo = this.pageContext.getPageAdInfo();

        // Pages that don't defer get the CommonPresenter before any presenter for a render mode is
        // added.
        if (!this.pageContext.deferCommonPresenter)
            this.addCommonPresenter(this);

        // Added only for a portrait-only ad while the screen is in portrait. Otherwise
        // portraitPresenter stays null.
        if (AdRenderHelper.isPortraitOnlyAd(adInfo) && ScreenUtils.isOrientationPortrait())
        {
            PortraitPresenter portrait = new PortraitPresenter();
            this.portraitPresenter = portrait;
            this.addPresenter(this.portraitPresenter, true);
        }
    }

    // Picks live TK, TK image, fullscreen TK or the default native presenters
    private void selectRenderMode()
    {
        // Without a page context, no presenter is added and no render result is set.
        if (this.pageContext == null)
            return;

        this.addSetupPresenters();

        AdInfo adInfo = this.pageContext.getPageAdInfo();
        // Live TK takes precedence over TK image, which takes precedence over fullscreen TK.
        // shouldRenderFullscreenTk runs only when the first two are false, so its failure reports
        // are sent only in that case.
        boolean isLiveTk = AdInfoHelper.isOuterLiveAdWithLiveUrl(adInfo);
        boolean isTkImage = AdRenderHelper.isTkImageAd(adInfo);

        if (isLiveTk)
        {
            this.callerContext.setRenderResult(RewardRenderResult.LIVE_TK);
            TkListenerHub.get().addListener(this.getTkListener());
            this.addLiveTkPresenter();
        }
        else if (isTkImage)
        {
            TkListenerHub.get().addListener(this.getTkListener());
            this.callerContext.setRenderResult(RewardRenderResult.TK_IMAGE);
            this.addTkImagePresenter();
        }
        else if (shouldRenderFullscreenTk(this.callerContext))
        {
            this.callerContext.setRenderResult(RewardRenderResult.FULLSCREEN_TK);
            this.addFullscreenTkPresenter();
            TkListenerHub.get().addListener(this.getTkListener());
        }
        else
        {
            // In the native path the TK listener is never registered, and the default presenters
            // are built immediately.
            this.callerContext.setRenderResult(RewardRenderResult.DEFAULT);
            this.addDefaultPresenters();
        }
    }
}
