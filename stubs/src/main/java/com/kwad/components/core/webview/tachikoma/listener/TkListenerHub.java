package com.kwad.components.core.webview.tachikoma.listener;

import com.kwad.components.core.webview.tachikoma.callback.TkRenderListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

// Stand-in for the Kuaishou ad SDK's template listener hub: the page parts listening to template states.
public final class TkListenerHub {
    /** The state a failed render reports (the engine's state names are hidden, so empty). */
    public static final String STATE_RENDER_FAILED = "";
    private static final TkListenerHub INSTANCE = new TkListenerHub();
    private final List<TkRenderListener> listeners = new CopyOnWriteArrayList<>();

    public static TkListenerHub get() {
        return INSTANCE;
    }

    public void addListener(TkRenderListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void removeListener(TkRenderListener listener) {
        listeners.remove(listener);
    }

    public void notifyStateChanged(String state) {
        for (TkRenderListener listener : listeners) {
            listener.onTkStateChanged(state);
        }
    }
}
