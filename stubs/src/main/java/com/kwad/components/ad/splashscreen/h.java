package com.kwad.components.ad.splashscreen;

import android.content.Context;

import com.kwad.components.core.ad.action.AdActionHelper;
import com.kwad.components.core.download.helper.ApkDownloadHelper;
import com.kwad.sdk.core.adlog.AdLogReporter;
import com.kwad.sdk.core.response.model.AdInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

// Stand-in for the Kuaishou ad SDK's splash caller context (short name h): the splash ad, its interaction
// listeners (g), how long its interaction view took to show (Dp) and whether it still takes interactions
// (Da). A click is logged with the builder the caller fills, then opens the ad.
public class h extends com.kwad.sdk.mvp.a {
    public long Dp;
    public ApkDownloadHelper mApkDownloadHelper;
    public final InteractionState Da = new InteractionState();
    private final List<g> listeners = new CopyOnWriteArrayList<>();

    /** Fills a click's log parameters. */
    public interface a {
        void b(com.kwad.sdk.core.adlog.c.b builder);
    }

    /** Whether the splash still takes interactions: until it ends. */
    public static final class InteractionState {
        private volatile boolean ended;

        public boolean vy() {
            return !ended;
        }

        public void end() {
            ended = true;
        }
    }

    /** Whether a slide anywhere counts as a click: when the ad takes full-screen clicks. */
    public static boolean n(AdInfo adInfo) {
        return adInfo != null && adInfo.adSplashInfo.fullScreenClickSwitch == 1;
    }

    public void a(g listener) {
        listeners.add(listener);
    }

    public void b(g listener) {
        listeners.remove(listener);
    }

    public void c(int entry, Context context, int clickType, int source) {
        a(entry, context, clickType, source, null);
    }

    public void a(int entry, Context context, int clickType, int source, a filler) {
        com.kwad.sdk.core.adlog.c.b builder = new com.kwad.sdk.core.adlog.c.b();
        builder.params.setClickType(clickType);
        if (filler != null) {
            filler.b(builder);
        }
        AdLogReporter.reportAdClick(mAdTemplate, builder.params, null);
        if (context != null) {
            AdActionHelper.launch(new AdActionHelper.Builder(context).setAdTemplate(mAdTemplate));
        }
    }
}
