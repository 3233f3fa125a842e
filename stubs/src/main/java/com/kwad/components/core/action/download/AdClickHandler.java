package com.kwad.components.core.action.download;

import android.content.Context;

// Stand-in for the Kuaishou ad SDK's click handler under its second package: the handler of
// interaction.click, with its callback named ClickListener.
public class AdClickHandler extends com.kwad.components.core.interaction.click.AdClickHandler {
    public static class ClickListener extends ClickCallback {
    }

    public static class Builder extends com.kwad.components.core.interaction.click.AdClickHandler.Builder {
        public Builder(Context context) {
            super(context);
        }
    }
}
