package com.kwad.components.core.webview.tachikoma.dialog;

// Stand-in for the Kuaishou ad SDK's template dialog caller context: what a template dialog's presenters
// share (its delay, and closing the dialog).
public class TKDialogCallerContext {
    public long delayTime;
    TKDialogFragment fragment;

    public void dismiss() {
        if (fragment != null) {
            fragment.dismissAllowingStateLoss();
        }
    }
}
