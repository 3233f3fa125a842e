package com.kwad.components.ad.reward.apkinfo;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

// Stand-in for the Kuaishou ad SDK's card base of a reward page's end parts: its root comes from a view stub
// of the page (inflated once) or, where the page holds it already, the view of the root id.
public abstract class BaseLiveEndPage extends RewardPresenter {
    protected ViewGroup mRootView;
    protected ViewGroup layoutRoot;

    public void bindData(AdRenderParams params) {
        onBind(params);
    }

    public void inflateStub(ViewGroup parent, int stubId, int rootId) {
        View stub = parent.findViewById(stubId);
        View root = stub instanceof ViewStub ? ((ViewStub) stub).inflate() : parent.findViewById(rootId);
        if (root instanceof ViewGroup) {
            layoutRoot = (ViewGroup) root;
            mRootView = layoutRoot;
        }
    }

    public void setupRootView(ViewGroup parent, int stubId, int rootId) {
        if (mRootView == null) {
            inflateStub(parent, stubId, rootId);
        }
    }

    public View getHostView() {
        return layoutRoot;
    }

    @Override
    public ViewGroup getRootView() {
        return mRootView;
    }
}
