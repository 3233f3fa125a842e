package com.kwad.sdk.install;

import com.kwad.sdk.R;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.service.ServiceProvider;

// Stand-in for the Kuaishou ad SDK's install-dialog texts: no server texts, so no tips of the ad's own
// ("" makes the dialog use its default) and the SDK's install and cancel words.
public final class InstallDialogTexts {
    public static String getTipsContent(AdInfo adInfo) {
        return "";
    }

    public static String getInstallText() {
        return ServiceProvider.getContext().getString(R.string.ksad_install_now);
    }

    public static String getCancelText() {
        return ServiceProvider.getContext().getString(R.string.ksad_install_later);
    }
}
