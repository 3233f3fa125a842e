package com.kwad.components.core.playable;

import com.kwad.components.core.webview.jshandler.JsStatusHandler;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

// Stand-in for the Kuaishou ad SDK's PlayableController: a reward page's playable, whose status its
// listeners hear.
public class PlayableController {
    private final List<JsStatusHandler.StatusListener> listeners = new CopyOnWriteArrayList<>();

    public void registerListener(JsStatusHandler.StatusListener listener) {
        listeners.add(listener);
    }

    public void unregisterListener(JsStatusHandler.StatusListener listener) {
        listeners.remove(listener);
    }

    public void notifyStatus(JsStatusHandler.JsResultStatus status) {
        for (JsStatusHandler.StatusListener listener : listeners) {
            listener.onStatus(status);
        }
    }
}
