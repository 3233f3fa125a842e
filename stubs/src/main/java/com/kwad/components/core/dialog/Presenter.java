package com.kwad.components.core.dialog;

import com.kwad.components.core.download.helper.ApkDownloadHelper;
import com.kwad.sdk.core.view.AdBaseFrameLayout;
import com.kwad.sdk.mvp.BaseCallerContext;

// Stand-in for the Kuaishou ad SDK's presenter of an ad dialog: a presenter whose caller context (params) is
// the dialog's.
public class Presenter extends com.kwad.sdk.mvp.Presenter {
    public Params params;

    @Override
    protected void attachContext(Object callerContext) {
        params = (Params) callerContext;
    }

    /** What an ad dialog's presenters share: the dialog and its config, its root and download helper. */
    public static class Params extends BaseCallerContext {
        public AdDialog dialog;
        public AdDialog.Config config;
        public AdBaseFrameLayout mRootContainer;
        public ApkDownloadHelper mApkDownloadHelper;
    }
}
