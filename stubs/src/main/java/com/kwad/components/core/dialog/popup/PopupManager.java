package com.kwad.components.core.dialog.popup;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

// Stand-in for the Kuaishou ad SDK's PopupManager: the page parts that hear of SDK popups; when popups are
// dismissed they are told.
public final class PopupManager {
    private static final PopupManager INSTANCE = new PopupManager();
    private final List<PopupListener> listeners = new CopyOnWriteArrayList<>();

    public static PopupManager getInstance() {
        return INSTANCE;
    }

    public void register(PopupListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregister(PopupListener listener) {
        listeners.remove(listener);
    }

    public void dismissAll() {
        for (PopupListener listener : listeners) {
            listener.dismiss();
        }
    }
}
