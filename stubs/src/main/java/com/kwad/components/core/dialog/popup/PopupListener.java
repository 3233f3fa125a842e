package com.kwad.components.core.dialog.popup;

// Stand-in for the Kuaishou ad SDK's PopupListener: a page part told when an SDK popup shows over it, is
// confirmed and goes away.
public interface PopupListener {
    void show();

    void onConfirm();

    void dismiss();
}
