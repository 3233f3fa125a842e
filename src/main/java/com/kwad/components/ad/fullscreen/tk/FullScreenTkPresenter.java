package com.kwad.components.ad.fullscreen.tk;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.RewardManager;
import com.kwad.components.ad.reward.listener.PlayableInfo;
import com.kwad.components.ad.reward.listener.StateListener;
import com.kwad.components.ad.reward.monitor.RenderMonitor;
import com.kwad.components.ad.reward.presenter.tachikoma.BaseTkPresenter;
import com.kwad.components.core.playable.PlayableSource;
import com.kwad.components.core.webview.tachikoma.TKRenderFailReason;
import com.kwad.sdk.R;
import com.kwad.sdk.core.response.adinfo.TkInfoHelper;
import com.kwad.sdk.mvp.BaseCallerContext;
import com.zc.dc.ORIM;

public final class FullScreenTkPresenter extends BaseTkPresenter {
    private FrameLayout tkContainer;
    private StateListener stateListener = new StateListener() {
        @Override
        public final void onShow() {
            FullScreenTkPresenter.this.tkContainer.setVisibility(View.VISIBLE);
        }

        @Override
        public final void onHide() {
            FullScreenTkPresenter.this.tkContainer.setVisibility(View.INVISIBLE);
        }

        @Override
        public final void onPlayableSource(PlayableSource playableSource, @Nullable PlayableInfo playableInfo) {
        }
    };

    @Override
    public final String getTkTemplateId() {
        return TkInfoHelper.getTkTemplateId(((BaseCallerContext) this.mCallerContext).mAdTemplate);
    }

    @Override
    public final String getTKReaderScene() {
        return ORIM.decrypt(new byte[0], 45);
    }

    @Override
    public final FrameLayout getTKContainer() {
        return this.tkContainer;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        this.tkContainer = (FrameLayout) findViewById(R.id.ksad_js_full_card);
    }

    @Override
    public final void onBind() {
        super.onBind();
        this.mCallerContext.mTkActive = true;
        RewardManager.getInstance().addListener(this.stateListener);
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        RewardManager.getInstance().removeListener(this.stateListener);
    }

    @Override
    public final void onRenderFail(TKRenderFailReason tKRenderFailReason) {
        super.onRenderFail(tKRenderFailReason);
        RenderMonitor.reportRenderFail(this.mAdTemplate, tKRenderFailReason);
        this.tkContainer.setVisibility(View.GONE);
        this.mCallerContext.mTkActive = false;
    }
}
