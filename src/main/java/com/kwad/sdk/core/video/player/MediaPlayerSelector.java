/*
 * Picks a hardware or software video player for each request, computes a combined type code for
 * the choice, and reports that code. createPlayer uses HardwarePlayer only when isForcedEnabled,
 * the enabled argument and isFirstCall are all true; otherwise it uses SoftPlayer, and it also
 * falls back to SoftPlayer if building the player throws. All state is static and shared across
 * calls. playerType keeps the latest choice, and lastResultType stops the same code from being
 * reported twice in a row.
 */
package com.kwad.sdk.core.video.player;

import android.content.Context;

import androidx.annotation.NonNull;

import com.kwad.framework.config.FrameworkConfig;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.core.report.ReportAction;
import com.kwad.sdk.core.report.ReportManager;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ConfigService;
import com.kwad.sdk.utils.MediaPlayerTypeUtils;
import com.zc.dc.ORIM;

import java.util.concurrent.atomic.AtomicBoolean;

import com.zc.dc.StringCodec;

public final class MediaPlayerSelector {

    /**
     * Only isForcedEnabled reads this, and it ORs the value with FrameworkConfig.enabled.
     */
    private static final AtomicBoolean forcedEnabled = new AtomicBoolean(false);
    private static final AtomicBoolean initialized = new AtomicBoolean(false);

    /**
     * A first call is reported unless resolveType happens to return -1.
     */
    private static int lastResultType = -1;
    /**
     * Stays 0 until createPlayer runs, then holds 2 for hardware or 1 for software.
     */
    private static int playerType;

    private static boolean exceptionReported;
    /**
     * Null until isFirstCall creates it.
     */
    private static AtomicBoolean firstCallFlag;

    public static VideoPlayer createPlayer(@NonNull Context context,
                                           boolean preload,
                                           boolean enabled,
                                           boolean first,
                                           int position) {
        BasePlayer bwV = null;
        boolean e = false;
        try {
            // All three must hold: with the switch on but enabled false, a SoftPlayer is built.
            if (isForcedEnabled() && enabled && isFirstCall()) {
                Logger.i(ORIM.decode(new byte[]{}, 206),
                        ORIM.decode(new byte[]{}, 179));
                HardwarePlayer hwV = new HardwarePlayer(position);
                hwV.setDirect(preload);
                bwV = hwV;
                playerType = 2;
            } else {
                Logger.i(ORIM.decode(new byte[]{}, 210), StringCodec.decode(new byte[]{}, 185));
                bwV = new SoftPlayer();
                playerType = 1;
            }
        } catch (Throwable t) {
            Logger.e(ORIM.decode(new byte[]{}, 178),
                    ORIM.decode(new byte[]{}, 148), t);
            // 仅上报第一次异常，出错后回退到 SoftPlayer
            if (!exceptionReported) {
                exceptionReported = true;
                com.kwad.sdk.service.ExceptionGatherer.gatherException(t);
            }
            bwV = new SoftPlayer();
            playerType = 1;
            // Marks the fallback so that resolveType receives it.
            e = true;
        }

        // A missing ConfigService yields false rather than a null dereference.
        boolean abFromArt = ServiceProvider.get(ConfigService.class) != null
                && ServiceProvider.get(ConfigService.class).isConfigEnabled();
        boolean abFromServer = isForcedEnabled();

        // bwV is non-null here because every path above assigns a player.
        int resulTypeAb = MediaPlayerTypeUtils.resolveType(abFromServer, abFromArt,
                enabled, isFirstCall(), e, first, bwV.getMediaPlayerType());
        Logger.debug(StringCodec.decode(new byte[]{}, 54),
                new StringBuilder(StringCodec.decode(new byte[]{}, 215)).append(Integer.toBinaryString(resulTypeAb)).toString());
        // 类型与上次相同时不重复上报
        if (MediaPlayerSelector.lastResultType == resulTypeAb) {
            return bwV;
        }
        MediaPlayerSelector.lastResultType = resulTypeAb;
        // Comparison is only against the previous code, so the sequence A, B, A sends three
        // reports.
        reportPlayerType(resulTypeAb);
        return bwV;
    }

    public static boolean isForcedEnabled() {
        boolean force = forcedEnabled.get();
        return force || FrameworkConfig.enabled;
    }

    public static int getPlayerType() {
        return playerType;
    }

    public static boolean isFirstCall() {
        if (firstCallFlag != null) {
            return firstCallFlag.get();
        } else {
            // On first use the flag is created set to true; later calls return its stored value.
            firstCallFlag = new AtomicBoolean(true);
            return firstCallFlag.get();
        }
    }

    /**
     * 上报播放器类型
     */
    private static void reportPlayerType(int type) {
        // Wraps the resolved code in a ReportAction with a fixed action id and sends it to
        // ReportManager.
        ReportAction reportInfo = new ReportAction(10212L);
        reportInfo.playerType = type;
        ReportManager.report(reportInfo);
    }

}
