package com.kwad.sdk.core.config.item;

import com.kwad.sdk.core.response.model.ResponseModel;

// Stand-in for the Kuaishou ad SDK's InstallActivateReminderConfigItem: how often the install reminder may
// show (no known key here: it holds its default, no notices).
public class InstallActivateReminderConfigItem extends ModelConfigItem<InstallActivateReminderConfigItem.InstallActivateReminderConfig> {
    public InstallActivateReminderConfigItem() {
        super("", new InstallActivateReminderConfig());
    }

    @Override
    protected InstallActivateReminderConfig newModel() {
        return new InstallActivateReminderConfig();
    }

    public static class InstallActivateReminderConfig extends ResponseModel {
        public int noticeTotalCount;
        public int perAppNoticeCount;
        public int noticeAppearTime;
        public int noticeContinueTime;
    }
}
