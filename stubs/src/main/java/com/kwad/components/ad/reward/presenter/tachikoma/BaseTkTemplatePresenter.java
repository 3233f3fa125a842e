package com.kwad.components.ad.reward.presenter.tachikoma;

import com.kwad.components.ad.reward.presenter.BasePresenter;

// Stand-in for the Kuaishou ad SDK's page-template presenter base: the template of getTkTemplateId renders
// through the template engine, which the app does not hold, so the page keeps its native views.
public abstract class BaseTkTemplatePresenter extends BasePresenter {
    public abstract String getTkTemplateId();

    public abstract String getTKReaderScene();
}
