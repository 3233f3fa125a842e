/*
 * Chooses which cache strategy serves an ad request and starts it off the caller's thread. load
 * runs on the dispatch pool and fetches the position's CacheConfig, then logs cache counts on the
 * UI thread. It picks a strategy from a fixed table keyed 0, 1 and 2, tags the request with a
 * scene chosen by the strategy's name, reports that scene, and hands the request to the strategy's
 * own load. The table is filled once in the private constructor and only read afterwards.
 */
package com.kwad.components.core.cache;

import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.kwad.components.core.request.RequestTask;
import com.kwad.components.core.request.model.AdRequestModel;
import com.kwad.sdk.commercial.scene.SceneReporter;
import com.kwad.sdk.components.ComponentChecker;
import com.kwad.sdk.core.threads.GlobalThreadPools;
import com.kwad.sdk.utils.IoUtils;
import com.kwad.sdk.utils.TaskRunnable;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

public class CacheDispatcher {
    private static volatile CacheDispatcher instance;
    /**
     * Key 0 is the primary strategy, 1 the secondary, 2 the network-cache one; a config's strategy
     * value is used directly as the key.
     */
    @NonNull
    private final SparseArray<CacheStrategy> strategies;
    /**
     * Starts true so that the first checkAvailable call performs the probe.
     */
    private static boolean available = true;

    private CacheDispatcher() {
        CacheStrategy primary = new PrimaryCacheStrategy();
        CacheStrategy secondary = new SecondaryCacheStrategy();
        CacheStrategy network = new NetworkCacheStrategy();

        strategies = new SparseArray<>();
        strategies.append(0, primary);
        strategies.append(1, secondary);
        strategies.append(2, network);
    }

    public static CacheDispatcher getInstance() {
        if (instance == null) {
            synchronized (CacheDispatcher.class) {
                if (instance == null) {
                    instance = new CacheDispatcher();
                }
            }
        }
        return instance;
    }


    /**
     * Returns at once. The request is captured by the pooled task and must stay usable until the
     * chosen strategy's load runs with it.
     */
    public final void load(AdRequestModel request) {
        GlobalThreadPools.getDispatchPool().submit(new TaskRunnable() {
            @Override
            public final void doTask() {
                final CacheConfig config = CacheConfig.get(request.getPosId());
                IoUtils.runOnUiThread(new TaskRunnable() {
                    @Override
                    public final void doTask() {
                        CacheDebug.logEntryCount(config);
                    }
                });
                CacheStrategy strategy;
                // The config's own strategy key is used only when checkAvailable reports false and
                // the config is either the shared default or enabled; every other case uses key 0.
                // For the shared default that key is 0 anyway, since its strategy is 0.
                if (!checkAvailable() && (config.isDefault() || config.isEnable())) {
                    strategy = strategies.get(config.getStrategy());
                } else {
                    strategy = strategies.get(0);
                }
                // A stored strategy value outside 0 to 2 makes get return null, so a value of 5,
                // for example, ends up on key 1.
                if (strategy == null) {
                    strategy = strategies.get(1);
                }
                RequestTask task = request.getTask();
                if (task != null) {
                    strategy.getName();
                    task.onStrategySelected();
                }
                // The scene tag is set before the report and before the strategy's load, so both
                // run with it already on the request.
                setScene(request, strategy);
                SceneReporter.report(request.requestInfo.adScene, request.getReportInfo());
                strategy.load(request);
            }
        });
    }

    private static void setScene(AdRequestModel request, CacheStrategy strategy) {
        // The strategy name is compared against two run-time decoded names; any name matching
        // neither gets the third scene string.
        String name = strategy.getName();
        if (name.equals(ORIM.decode(new byte[]{}, 202))) {
            request.setScene(StringDecoder.decode(new byte[]{}, 161));
        } else if (name.equals(StringDecoder.decode(new byte[]{}, 166))) {
            request.setScene(ORIM.decode(new byte[]{}, 13));
        } else {
            request.setScene(ORIM.decode(new byte[]{}, 184));
        }
    }

    // Once the probed class is found missing, the result stays false without probing again.
    private static boolean checkAvailable() {
        if (!available) {
            return false;
        }
        try {
            // When ComponentChecker.check returns true, the method returns false without touching
            // the flag, so the next call probes again.
            if (ComponentChecker.check(ORIM.decode(new byte[]{}, 190))) {
                return false;
            }
            // Only a ClassNotFoundException from this lookup clears the flag; a successful lookup
            // sets it back to true.
            Class.forName(StringDecoder.decode(new byte[]{}, 61));
            available = true;
        } catch (ClassNotFoundException e) {
            available = false;
        }
        return available;
    }
}
