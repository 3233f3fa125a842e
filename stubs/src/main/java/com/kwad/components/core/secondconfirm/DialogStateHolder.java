package com.kwad.components.core.secondconfirm;

// Stand-in for the Kuaishou ad SDK's DialogStateHolder: whether a confirm dialog shows.
public final class DialogStateHolder {
    private static final DialogStateHolder INSTANCE = new DialogStateHolder();
    private int showing;

    public static DialogStateHolder getInstance() {
        return INSTANCE;
    }

    public synchronized void onShow() {
        showing++;
    }

    public synchronized void onDismissed() {
        showing = Math.max(0, showing - 1);
    }

    public synchronized boolean isShowing() {
        return showing > 0;
    }
}
