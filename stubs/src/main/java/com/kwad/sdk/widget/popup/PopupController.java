package com.kwad.sdk.widget.popup;

import com.kwad.components.core.dialog.popup.PopupManager;

// Stand-in for the Kuaishou ad SDK's PopupController: dismisses the SDK's popups (before another shows).
public final class PopupController {
    private static final PopupController INSTANCE = new PopupController();

    public static PopupController getInstance() {
        return INSTANCE;
    }

    public void dismiss() {
        PopupManager.getInstance().dismissAll();
    }
}
