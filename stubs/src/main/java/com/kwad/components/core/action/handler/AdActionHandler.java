package com.kwad.components.core.action.handler;

import android.content.Context;

import com.kwad.components.core.ad.action.AdActionHelper;
import com.kwad.sdk.core.response.model.AdTemplate;

// Stand-in for the Kuaishou ad SDK's AdActionHandler: carries out an ad action the user has confirmed (the
// ad is opened as AdActionHelper opens it).
public interface AdActionHandler {
    static boolean handle(AdResultData data) {
        return AdActionHelper.launch(new AdActionHelper.Builder(data.context).setAdTemplate(data.adTemplate));
    }

    /** An ad action waiting for the user: its ad, and how it asks to be confirmed (1 an app, 2 a page). */
    class AdResultData {
        private final Context context;
        private final AdTemplate adTemplate;
        private final int secondConfirmType;
        private boolean secondConfirmHandled;

        public AdResultData(Context context, AdTemplate adTemplate, int secondConfirmType) {
            this.context = context;
            this.adTemplate = adTemplate;
            this.secondConfirmType = secondConfirmType;
        }

        public AdTemplate getAdTemplate() {
            return adTemplate;
        }

        public int getSecondConfirmType() {
            return secondConfirmType;
        }

        public void setSecondConfirmHandled(boolean handled) {
            secondConfirmHandled = handled;
        }

        public boolean isSecondConfirmHandled() {
            return secondConfirmHandled;
        }
    }
}
