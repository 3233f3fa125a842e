package com.kwad.components.offline.obiwan;

import com.kwad.sdk.core.log.Logger2;

// Stand-in for the Kuaishou ad SDK's ObiwanLogger: hands the SDK's log lines to the log component's log.
public class ObiwanLogger implements Logger2.Printer {
    private final Logger2.Printer log;

    public ObiwanLogger(Logger2.Printer log) {
        this.log = log;
    }

    @Override
    public void print(int priority, String tag, String msg) {
        log.print(priority, tag, msg);
    }
}
