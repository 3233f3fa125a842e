/*
 * Supplies the page-level template id, read from the ad template in callerContext, and a scene
 * string; the base presenter does the rest.
 */
package com.kwad.components.ad.reward.presenter.tachikoma;

import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.mvp.CallerContext;

import com.zc.dc.O0000;

public class TkTemplatePresenter extends BaseTkTemplatePresenter {
    @Override
    public String getTkTemplateId() {
        return AdInfoHelper.getPageTkTemplateId(((CallerContext) callerContext).mAdTemplate);
    }

    @Override
    public String getTKReaderScene() {
        return O0000.O0000(new byte[]{}, 112);
    }
}
