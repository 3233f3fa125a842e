package com.kwad.components.ad.splashscreen.presenter;

import com.kwad.components.ad.splashscreen.h;
import com.kwad.sdk.mvp.Presenter;

// Stand-in for the Kuaishou ad SDK's splash interaction presenter base (short name i): a presenter whose
// caller context (DN) is the splash's. On bind (J) it finds its views (initView), binds the ad (lC), shows
// the interaction view (lD), starts its sensor (lE) and animations (fc) and logs the impression (bt).
public abstract class i extends Presenter {
    public h DN;

    @Override
    protected void attachContext(Object callerContext) {
        DN = (h) callerContext;
    }

    @Override
    public void onBind() {
        super.onBind();
        J();
    }

    public void J() {
        initView();
        lC();
        lD();
        lE();
        fc();
        bt();
    }

    public abstract void initView();

    public abstract void lC();

    public abstract void lD();

    public abstract void lE();

    public abstract void fc();

    public abstract void bt();
}
