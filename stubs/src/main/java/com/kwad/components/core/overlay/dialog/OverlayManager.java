package com.kwad.components.core.overlay.dialog;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

// Stand-in for the Kuaishou ad SDK's OverlayManager: whether an ad overlay shows; its listeners hear when
// the last one goes.
public final class OverlayManager {
    private static final OverlayManager INSTANCE = new OverlayManager();
    private final List<OverlayListener> listeners = new CopyOnWriteArrayList<>();
    private int showing;

    public static OverlayManager getInstance() {
        return INSTANCE;
    }

    public synchronized boolean isShowing() {
        return showing > 0;
    }

    public void addListener(OverlayListener listener) {
        listeners.add(listener);
    }

    public void removeListener(OverlayListener listener) {
        listeners.remove(listener);
    }

    public synchronized void onOverlayShown() {
        showing++;
    }

    public void onOverlayClosed() {
        synchronized (this) {
            showing = Math.max(0, showing - 1);
            if (showing > 0) {
                return;
            }
        }
        for (OverlayListener listener : listeners) {
            listener.onClose();
        }
    }
}
