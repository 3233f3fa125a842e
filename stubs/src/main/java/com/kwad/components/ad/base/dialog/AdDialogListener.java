package com.kwad.components.ad.base.dialog;

// Stand-in for the Kuaishou ad SDK's AdDialogListener: told when an ad dialog shows and closes.
public class AdDialogListener {
    public void onShown() {
    }

    public void onClosed() {
    }
}
