package com.kwad.sdk.install;

import com.kwad.sdk.core.response.model.AdTemplate;

// Stand-in for the Kuaishou ad SDK's install reminder manager: the ad to remind of is the newest cached
// one whose APK is downloaded and not installed (TemplateCache).
public final class InstallReminderManager {
    private static final InstallReminderManager INSTANCE = new InstallReminderManager();

    public static InstallReminderManager getInstance() {
        return INSTANCE;
    }

    public AdTemplate getReminderTemplate() {
        return TemplateCache.getInstance().getValidTemplate();
    }
}
